/*
 * The e-contract flow's server calls: the session token (through the licence), opening the
 * contract, reporting the consumer's events and matching the recorded face video. Failures go to
 * the caller's RemoteErrorEmitter and give null.
 */
package io.bradenex.mobile.android.sdk.feature.econtract.init

import android.util.Log
import io.bradenex.mobile.android.sdk.data.BradenexEContractConfiguration
import io.bradenex.mobile.android.sdk.data.CoreRepository
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.feature.econtract.init.api.EContractAPI
import io.bradenex.mobile.android.sdk.feature.econtract.init.api.EContractResponse
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Contract
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Event
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Init
import io.bradenex.mobile.android.sdk.network.api.LicenseRepository
import io.bradenex.mobile.android.sdk.network.createRequestBodyMap
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import io.bradenex.mobile.android.sdk.network.toMap
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class EContractRepository @Inject constructor(
    private val api: EContractAPI,
    private val prefs: LicensePrefsManager,
    private val licenseRepository: LicenseRepository,
) {
    private val core = CoreRepository(prefs)

    /**
     * The session token from the licence, with the e-contract licence key: a stored token is
     * reused without a call, otherwise the licence server is asked. Null when it grants none.
     */
    suspend fun getToken(): String? {
        val token = licenseRepository.init(prefs.getApiKeyEContract(), prefs.getToken()).token
        if (token == null) Log.w(TAG, "The licence refused: no session token, the contract is not loaded")
        return token
    }

    suspend fun initEContractSDK(remoteErrorEmitter: RemoteErrorEmitter, init: Init): Contract? =
        core.safeApiCall(remoteErrorEmitter) {
            api.initContract(dataParts = init.toMap().createRequestBodyMap())
        }

    /**
     * Sends nothing for a null event.
     */
    suspend fun sendEvent(remoteErrorEmitter: RemoteErrorEmitter, event: Event?): EContractResponse? {
        if (event == null) return null
        return core.safeApiCall(remoteErrorEmitter) {
            api.sendEvent(dataParts = event.toMap().createRequestBodyMap())
        }
    }

    /**
     * Uploads the face video for matching against the eKYC session, with the face matching key.
     */
    suspend fun matchFace(remoteErrorEmitter: RemoteErrorEmitter, video: File): EContractResponse? =
        core.safeApiCall(remoteErrorEmitter) {
            val parts = mapOf(
                "api_key" to BradenexEContractConfiguration.faceMatchingApiKey,
                "session_id" to BradenexEContractConfiguration.eKYCSessionID,
            ).createRequestBodyMap()
            val file = MultipartBody.Part.createFormData(
                "video", video.name, video.asRequestBody("video/mp4".toMediaTypeOrNull())
            )
            api.matchFace(dataParts = parts, video = file)
        }

    private companion object {
        const val TAG = "EContractRepository"
    }
}
