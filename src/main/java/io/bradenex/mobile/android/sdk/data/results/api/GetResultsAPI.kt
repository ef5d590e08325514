/*
 * Declares a suspending Retrofit POST with no request body, whose URL is a configurable base URL
 * followed by a fixed API path.
 */
package io.bradenex.mobile.android.sdk.data.results.api

import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.network.annotations.InjectAuth
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface GetResultsAPI {
    @InjectAuth
    @POST(SEND_OTP_URL)
    suspend fun results(
        @Path(value = "baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @Header("Authorization") authHeader: String? = null,
    )

    companion object {
        // The encoded baseUrl path argument fills this placeholder, so slashes in the configured
        // base URL stay unescaped.
        const val baseURL: String = "{baseUrl}"
        const val SEND_OTP_URL = "$baseURL/api/contracts/generate-otp"
    }
}
