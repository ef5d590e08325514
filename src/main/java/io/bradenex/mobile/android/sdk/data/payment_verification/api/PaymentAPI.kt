/*
 * Asks the e-contract server for the session's payment status.
 */
package io.bradenex.mobile.android.sdk.data.payment_verification.api

import io.bradenex.mobile.android.sdk.data.BradenexEContractConfiguration
import io.bradenex.mobile.android.sdk.data.payment_verification.PaymentStatus
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * The default base URL is read at each call; encoded = true leaves its slashes unescaped, so the
 * route becomes a full URL.
 */
interface PaymentAPI {
    /**
     * Sent as multipart form data with one part per map entry; PaymentRepository passes only the
     * session token as "token".
     */
    @Multipart
    @POST("{baseUrl}/payment/status")
    suspend fun paymentStatus(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEContractConfiguration.baseUrl,
        @PartMap dataParts: Map<String, @JvmSuppressWildcards RequestBody>,
    ): PaymentStatus?
}
