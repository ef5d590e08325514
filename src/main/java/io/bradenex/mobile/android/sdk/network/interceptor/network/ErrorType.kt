package io.bradenex.mobile.android.sdk.network.interceptor.network

/**
 * Why a call to the server failed: no connection, no answer in time, a session the server no
 * longer accepts (HTTP 401), or anything else.
 */
enum class ErrorType {
    NETWORK,
    TIMEOUT,
    SESSION_EXPIRED,
    UNKNOWN
}
