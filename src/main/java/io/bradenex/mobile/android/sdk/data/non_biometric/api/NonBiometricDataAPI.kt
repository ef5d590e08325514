/*
 * Sends a session's device details to the SDK's server as one JSON body.
 */
package io.bradenex.mobile.android.sdk.data.non_biometric.api

import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.non_biometric.SubmitNonBiometricDataRequest
import io.bradenex.mobile.android.sdk.network.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Built by retrofit.create in NonBiometricDataNetworkModule. The base URL travels as a path value
 * rather than coming from Retrofit's own base.
 */
interface NonBiometricDataAPI {
    /**
     * Called with only the request, it reads BradenexEKYCConfiguration.baseUrl at call time.
     * encoded = true leaves the URL's slashes and colon unescaped, and a null base URL makes
     * Retrofit throw IllegalArgumentException before anything is sent.
     */
    @POST("{baseUrl}/non_biometric_data/submit")
    suspend fun submitSessionNonBiometricData(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @Body request: SubmitNonBiometricDataRequest,
    ): ErrorResponse?
}
