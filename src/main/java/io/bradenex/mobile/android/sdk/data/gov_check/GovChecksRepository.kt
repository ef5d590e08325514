/*
 * Builds a government-check request from the stored API key and token, sent as plain-text
 * multipart fields, and maps the reply to a result. The call runs inside safeApiCall with the
 * caller's error emitter. A null from that call gives null instead of a result.
 */
package io.bradenex.mobile.android.sdk.data.gov_check

import io.bradenex.mobile.android.sdk.data.CoreRepository
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.gov_check.api.GovChecksAPI
import io.bradenex.mobile.android.sdk.data.gov_check.domain.GovCheckResult
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class GovChecksRepository @Inject constructor(private val api: GovChecksAPI, prefs: LicensePrefsManager) : CoreRepository(prefs) {
    suspend fun govChecks(remoteErrorEmitter: RemoteErrorEmitter): GovCheckResult? {
        // Multipart fields are sent as plain text parts
        val params = HashMap<String, RequestBody>()
        // A null key or token is left out of the map rather than sent empty, so the request may
        // carry neither field.
        ekycApiKey?.toRequestBody("text/plain".toMediaTypeOrNull())?.let { params.put("api_key", it) }
        token?.toRequestBody("text/plain".toMediaTypeOrNull())?.let { params.put("token", it) }
        return safeApiCall(remoteErrorEmitter) {
            api.govChecks(dataParts = params)
        }.run {
            this?.toGovCheckResult()
        }
    }
}
