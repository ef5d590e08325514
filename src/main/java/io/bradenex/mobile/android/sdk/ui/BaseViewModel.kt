/*
 * Base of the SDK's view models: it receives the failures of their server calls and turns them
 * into the text that mutableErrorMessage shows.
 */
package io.bradenex.mobile.android.sdk.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.bradenex.mobile.android.sdk.network.ErrorResponse
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter

open class BaseViewModel(application: Application) : AndroidViewModel(application), RemoteErrorEmitter {

    /**
     * onError sets this with value, so callers must be on the main thread; ServerTest idles the
     * main looper for that reason.
     */
    val mutableErrorMessage = MutableLiveData<String>()

    override fun onError(errorType: ErrorType) {
        mutableErrorMessage.value = getApplication<Application>().getString(
            when (errorType) {
                ErrorType.NETWORK -> R.string.loc_phone_error_network
                ErrorType.TIMEOUT -> R.string.loc_phone_error_timeout
                ErrorType.SESSION_EXPIRED -> R.string.loc_phone_error_session_expired
                ErrorType.UNKNOWN -> R.string.loc_phone_error_try_again
            }
        )
    }

    /**
     * Dispatch is by runtime type: an ErrorResponse re-enters with its msg, so a null msg matches
     * no branch and leaves the old text; any other type is ignored.
     */
    override fun onError(error: Any?) {
        when (error) {
            is ErrorType -> onError(error)
            is ErrorResponse -> onError(error.msg)
            is String -> mutableErrorMessage.value = error
        }
    }
}
