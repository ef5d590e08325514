/*
 * Starts or resumes a licensed session and copies its document settings into the global
 * BradenexEKYCConfiguration. The no-argument init passes the stored key and token to init(apiKey,
 * token). That method reuses a stored token without any network call. Otherwise it posts the key,
 * stores the token and supported documents it gets back, and syncs the configuration. Request
 * errors are logged and swallowed, so callers can see a failure only as a null token.
 */
package io.bradenex.mobile.android.sdk.data.license

import android.util.Log
import io.bradenex.mobile.android.sdk.data.CoreRepository
import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.license.api.LicenseAPI
import io.bradenex.mobile.android.sdk.network.createRequestBodyMap
import io.bradenex.mobile.android.sdk.network.toMap
import io.bradenex.mobile.android.sdk.network.api.InitResult
import io.bradenex.mobile.android.sdk.network.api.LicenseRepository
import javax.inject.Inject
import retrofit2.HttpException

internal class LicenseRepositoryImpl @Inject constructor(
    private val api: LicenseAPI,
    prefs: LicensePrefsManager
) : CoreRepository(prefs), LicenseRepository {

    /**
     * A non-null token takes priority over apiKey; if both are null, nothing is sent and the
     * result has a null token and next.
     */
    override suspend fun init(apiKey: String?, token: String?): InitResult {
        var newToken = token
        var next: String? = null

        if (token != null) {
            val cachedDocs = loadSupportedDocuments()
            syncConfigurationFromSession(cachedDocs, loadSelectedDocumentType())
            // The cached path never asks the server, so next is always null here.
            return InitResult(
                token = newToken,
                next = next,
                supportedDocuments = cachedDocs
            )
        }

        Log.d("InitRepository", "Attempting to init with apiKey: $apiKey")
        if (apiKey != null) {
            val r = InitRequest(apiKey)
            Log.d("InitRepository", "Request body: $r")

            try {
                // The first parameter of initSDKRequest keeps its default value
                val res = api.initSDKRequest(dataMap = r.toMap().createRequestBodyMap())
                Log.d("InitRepository", "Response token: ${res.token}")
                // This point is reached only when token was null, so a response without a token
                // leaves newToken null.
                res.token?.let {
                    saveToken(it)
                    newToken = it
                }
                next = res.next
                val supported = res.supportedDocuments
                // The list is saved even when the response has no list.
                saveSupportedDocuments(supported)
                syncConfigurationFromSession(supported, loadSelectedDocumentType())
            } catch (e: HttpException) {
                Log.e("InitRepository", "HTTP Exception: $e - $e")
                Log.e("InitRepository", "Error body: $e")
            } catch (e: Exception) {
                Log.e("InitRepository", "Generic Exception: ${e.message}")
            }
        }

        // After a failed request, token and next are still null, but the documents come from
        // whatever was cached before.
        return InitResult(
            token = newToken,
            next = next,
            supportedDocuments = loadSupportedDocuments()
        )
    }

    /**
     * Because init(apiKey, token) checks the token first, a stored token skips the request even
     * when a key is stored.
     */
    override suspend fun init(): InitResult {
        return init(getEKYCApiKey(), getToken())
    }

    private fun syncConfigurationFromSession(
        supportedDocuments: List<String>?,
        selectedDocumentType: String?
    ) {
        BradenexEKYCConfiguration.supportedDocuments = supportedDocuments
        BradenexEKYCConfiguration.selectedDocumentType = selectedDocumentType
        // A blank choice, such as an empty string, leaves the previous documentType in place,
        // while selectedDocumentType is still set to the blank value.
        if (!selectedDocumentType.isNullOrBlank()) {
            BradenexEKYCConfiguration.documentType = selectedDocumentType
        }
    }

}
