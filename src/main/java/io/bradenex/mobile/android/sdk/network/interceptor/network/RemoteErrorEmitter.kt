package io.bradenex.mobile.android.sdk.network.interceptor.network

/**
 * Receives the failures of server calls: a classified [ErrorType], or what the server said (an
 * ErrorResponse, a message, or an ErrorType picked at run time).
 */
interface RemoteErrorEmitter {
    fun onError(errorType: ErrorType)
    fun onError(error: Any?)
}
