package io.bradenex.mobile.android.sdk.data.gov_check.api

import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.gov_check.GovCheckResponse
import io.bradenex.mobile.android.sdk.network.annotations.InjectToken
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

internal interface GovChecksAPI {

    /**
     * Base URL is sent unencoded so its slashes stay intact; the default reads
     * BradenexEKYCConfiguration.baseUrl at each call.
     */
    @Multipart
    @InjectToken(tokenName = "token")
    @POST("{baseUrl}/gov_check")
    suspend fun govChecks(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @PartMap dataParts: Map<String, @JvmSuppressWildcards RequestBody?>
    ): GovCheckResponse?
}
