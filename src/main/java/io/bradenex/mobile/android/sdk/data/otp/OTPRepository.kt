/*
 * Sends and checks one-time codes by posting text-only multipart fields to one OTP endpoint, with
 * the "action" field choosing send or verify. Both methods build the field map the same way,
 * adding the API key and token from the inherited CoreRepository only when present. Each runs the
 * request on the IO dispatcher. On any exception, each reports a classified ErrorType to the
 * caller's emitter on the Main dispatcher and returns null.
 */
package io.bradenex.mobile.android.sdk.data.otp

import android.util.Log
import io.bradenex.mobile.android.sdk.data.CoreRepository
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.otp.api.OTPAPI
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class OTPRepository @Inject constructor(
    private val api: OTPAPI,
    prefs: LicensePrefsManager
) : CoreRepository(prefs) {

    suspend fun sendOTP(
        remoteErrorEmitter: RemoteErrorEmitter,
        phone: String
    ): SendOTPResponse? {
        val params = hashMapOf<String, RequestBody>()
        // A null key or token leaves that field out of the request entirely, rather than sending
        // an empty part.
        getEKYCApiKey()?.toRequestBody("text/plain".toMediaTypeOrNull())
            ?.let { params.put("api_key", it) }
        getToken()?.toRequestBody("text/plain".toMediaTypeOrNull())
            ?.let { params.put("token", it) }
        // The phone number is sent exactly as given, with no formatting or validation here.
        params["recipient"] = phone.toRequestBody("text/plain".toMediaTypeOrNull())
        params["action"] = "send".toRequestBody("text/plain".toMediaTypeOrNull())
        params["channel"] = "sms".toRequestBody("text/plain".toMediaTypeOrNull())

        return try {
            withContext(Dispatchers.IO) {
                api.otp(dataParts = params)
            }
        } catch (e: Exception) {
            // Error handling switches to Main, so emitter callbacks run on the main thread, and it
            // completes before null is returned.
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                if (e is HttpException) {
                    // A 401 is always mapped to SESSION_EXPIRED without reading the body. Any
                    // other HTTP status lets getErrorRetriable decide from the error body, which
                    // may be null.
                    if (e.code() == 401) {
                        remoteErrorEmitter.onError(ErrorType.SESSION_EXPIRED)
                    } else {
                        remoteErrorEmitter.onError(getErrorRetriable(e.response()?.errorBody()))
                    }
                } else if (e is SocketTimeoutException) {
                    // SocketTimeoutException is a subclass of IOException, so it must be tested
                    // first. Swapping the branches would report timeouts as NETWORK.
                    remoteErrorEmitter.onError(ErrorType.TIMEOUT)
                } else if (e is IOException) {
                    remoteErrorEmitter.onError(ErrorType.NETWORK)
                } else {
                    remoteErrorEmitter.onError(ErrorType.UNKNOWN)
                }
            }
            // Null is reached only after the emitter has been called, so callers can treat null as
            // "already reported".
            null
        }
    }


    /**
     * Follows the same flow as sendOTP, but sends action "verify" with the code and carries no
     * recipient or channel field.
     */
    suspend fun verifyOTP(
        remoteErrorEmitter: RemoteErrorEmitter,
        code: String
    ): SendOTPResponse? {
        val params = hashMapOf<String, RequestBody>()
        getEKYCApiKey()?.toRequestBody("text/plain".toMediaTypeOrNull())
            ?.let { params.put("api_key", it) }
        getToken()?.toRequestBody("text/plain".toMediaTypeOrNull())
            ?.let { params.put("token", it) }
        params["action"] = "verify".toRequestBody("text/plain".toMediaTypeOrNull())
        params["code"] = code.toRequestBody("text/plain".toMediaTypeOrNull())
        return try {
            withContext(Dispatchers.IO) {
                api.otp(dataParts = params)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                if (e is HttpException) {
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
            null
        }
    }
}
