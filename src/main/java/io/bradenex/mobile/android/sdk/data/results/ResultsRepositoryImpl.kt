/*
 * Calls GetResultsAPI.results() on the IO dispatcher and sends any failure to the caller's
 * RemoteErrorEmitter on the main dispatcher as an ErrorType. The getEKYCApiKey and getToken
 * helpers from CoreRepository supply the credentials, and each one is wrapped as a text/plain
 * request part. Callers learn about failures only through the emitter, because the method returns
 * null in every case.
 */
package io.bradenex.mobile.android.sdk.data.results

import android.util.Log
import io.bradenex.mobile.android.sdk.data.CoreRepository
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.results.api.GetResultsAPI
import io.bradenex.mobile.android.sdk.data.results.domain.ReturnableResult
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

class ResultsRepositoryImpl@Inject constructor(
    private val api: GetResultsAPI,
    prefs: LicensePrefsManager
) : CoreRepository(prefs) {
    suspend fun getResults(
        remoteErrorEmitter: RemoteErrorEmitter,
        code: String
    ): ReturnableResult? {
        val params = HashMap<String, RequestBody>()
        // A null key means the map has no api_key entry, rather than an empty part.
        getEKYCApiKey()?.let {
            params["api_key"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        getToken()?.let {
            params["token"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        try {
            // The response is not used; only failures are reported
            withContext<Unit>(Dispatchers.IO) {
                api.results()
            }
        } catch (e: Exception) {
            // Errors are reported through the emitter on the main thread
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                Log.e(
                    "BaseRemoteRepo",
                    "Call error: " + e.localizedMessage,
                    e.cause
                )

                // The checks go from most to least specific. SocketTimeoutException is an
                // IOException, so testing for IOException first would report timeouts as NETWORK.
                if (e is HttpException) {
                    // A 401 maps to SESSION_EXPIRED. Any other HTTP status is classified by
                    // getErrorRetriable from the error body, which may be null.
                    if (e.code() == 401) {
                        remoteErrorEmitter.onError(ErrorType.SESSION_EXPIRED)
                    } else {
                        remoteErrorEmitter.onError(getErrorRetriable(e.response()?.errorBody()))
                    }
                } else if (e is SocketTimeoutException) {
                    remoteErrorEmitter.onError(ErrorType.TIMEOUT)
                } else if (e is IOException) {
                    remoteErrorEmitter.onError(ErrorType.NETWORK)
                } else {
                    remoteErrorEmitter.onError(ErrorType.UNKNOWN)
                }
            }
        }
        // Both success and failure reach this line, so this method never hands callers a
        // ReturnableResult.
        return null
    }
}
