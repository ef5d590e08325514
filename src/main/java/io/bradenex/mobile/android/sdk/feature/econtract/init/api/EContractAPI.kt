/*
 * The e-contract server's endpoints: opening a contract and reporting the consumer's events at the
 * e-contract base URL, and matching the recorded face video at the face matching base URL.
 */
package io.bradenex.mobile.android.sdk.feature.econtract.init.api

import io.bradenex.mobile.android.sdk.data.BradenexEContractConfiguration
import io.bradenex.mobile.android.sdk.feature.econtract.init.domain.Contract
import io.bradenex.mobile.android.sdk.network.annotations.InjectToken
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface EContractAPI {

    @Multipart
    @POST("{baseUrl}/econtract/init")
    suspend fun initContract(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEContractConfiguration.baseUrl,
        @PartMap dataParts: Map<String, @JvmSuppressWildcards RequestBody>,
    ): Contract?

    /**
     * The stored session token is added as the "token" part.
     */
    @InjectToken("token")
    @Multipart
    @POST("{baseUrl}/econtract/event")
    suspend fun sendEvent(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEContractConfiguration.baseUrl,
        @PartMap dataParts: Map<String, @JvmSuppressWildcards RequestBody>,
    ): EContractResponse?

    /**
     * The face matching service knows the session by its "session_id" part, so no token is added.
     */
    @Multipart
    @POST("{baseUrl}/face/match")
    suspend fun matchFace(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEContractConfiguration.faceMatchingBaseUrl,
        @PartMap dataParts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part video: MultipartBody.Part,
    ): EContractResponse?
}
