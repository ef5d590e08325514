/*
 * Declares the Retrofit endpoints that send the SDK init request to the license server, either as
 * one request body or as multipart form parts; both post to the same path and may return null.
 */
package io.bradenex.mobile.android.sdk.data.license.api

import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.license.InitRequest
import io.bradenex.mobile.android.sdk.data.license.InitResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

interface LicenseAPI {

    /**
     * With encoded = true the base URL is inserted unescaped, so its slashes stay intact; the
     * default is read from the configuration on every call.
     */
    @POST("{baseUrl}/init")
    suspend fun initSDKRequest(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @Body initRequest: InitRequest,
    ): InitResponse?

    @Multipart
    @POST("{baseUrl}/init")
    suspend fun initSDKRequest(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @PartMap dataMap: Map<String, @JvmSuppressWildcards RequestBody>,
    ): InitResponse
}
