/*
 * Declares the Retrofit calls for the OTP endpoint. Both post to {baseUrl}/otp: one sends a JSON
 * body, the other sends multipart parts.
 */
package io.bradenex.mobile.android.sdk.data.otp.api

import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.otp.SendOTPRequest
import io.bradenex.mobile.android.sdk.data.otp.SendOTPResponse
import io.bradenex.mobile.android.sdk.network.annotations.InjectToken
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

interface OTPAPI {

    /**
     * encoded = true puts the slashes in baseUrl into the path without escaping them. The default
     * reads BradenexEKYCConfiguration.baseUrl at each call, so a later change to it takes effect.
     */
    @POST("{baseUrl}/otp")
    suspend fun sendOTP(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @Body sendOTPRequest: SendOTPRequest
    ): SendOTPResponse

    @InjectToken("token")
    @Multipart
    @POST("{baseUrl}/otp")
    suspend fun otp(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @PartMap dataParts: Map<String, @JvmSuppressWildcards RequestBody>,
    ): SendOTPResponse?


}
