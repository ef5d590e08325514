/*
 * Base of the SDK's repositories: the stored licence key and session token (readable both as
 * getX() and as x), the session's document settings, and the one way a failed server call is
 * reported to a RemoteErrorEmitter.
 */
package io.bradenex.mobile.android.sdk.data

import android.util.Log
import com.google.gson.Gson
import io.bradenex.mobile.android.sdk.network.ErrorResponse
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

open class CoreRepository(private val prefs: LicensePrefsManager) {

    val token: String?
        @JvmName("token") get() = getToken()

    val ekycApiKey: String?
        @JvmName("ekycApiKey") get() = getEKYCApiKey()

    fun getToken(): String? = prefs.getToken()

    fun getEKYCApiKey(): String? = prefs.getApiKey()

    fun saveToken(token: String) = prefs.saveToken(token)

    fun saveSupportedDocuments(documents: List<String>?) = prefs.saveSupportedDocuments(documents)

    fun loadSupportedDocuments(): List<String>? = prefs.loadSupportedDocuments()

    fun loadSelectedDocumentType(): String? = prefs.loadSelectedDocumentType()

    /**
     * What the server said in a failed reply's body: an ErrorResponse when it carries a message,
     * otherwise ErrorType.UNKNOWN.
     */
    fun getErrorRetriable(errorBody: ResponseBody?): Any {
        val response = try {
            Gson().fromJson(errorBody?.string(), ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
        return if (response?.msg != null) response else ErrorType.UNKNOWN
    }

    /**
     * Runs [call] on the IO dispatcher. A failure is reported to [remoteErrorEmitter] on the main
     * thread, as SESSION_EXPIRED for HTTP 401, the server's reply for other HTTP errors, TIMEOUT,
     * NETWORK or UNKNOWN, and gives null.
     */
    suspend fun <T> safeApiCall(remoteErrorEmitter: RemoteErrorEmitter, call: suspend () -> T): T? {
        return try {
            withContext(Dispatchers.IO) { call() }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                when {
                    e is HttpException && e.code() == 401 -> remoteErrorEmitter.onError(ErrorType.SESSION_EXPIRED)
                    e is HttpException -> remoteErrorEmitter.onError(getErrorRetriable(e.response()?.errorBody()))
                    e is SocketTimeoutException -> remoteErrorEmitter.onError(ErrorType.TIMEOUT)
                    e is IOException -> remoteErrorEmitter.onError(ErrorType.NETWORK)
                    else -> remoteErrorEmitter.onError(ErrorType.UNKNOWN)
                }
            }
            null
        }
    }
}
