/*
 * Reads the session's payment status from the server. Payment itself is made outside the SDK.
 */
package io.bradenex.mobile.android.sdk.data.payment_verification

import io.bradenex.mobile.android.sdk.data.CoreRepository
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.payment_verification.api.PaymentAPI
import io.bradenex.mobile.android.sdk.network.createRequestBodyMap
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import javax.inject.Inject

class PaymentRepository @Inject constructor(
    private val api: PaymentAPI,
    prefs: LicensePrefsManager
) : CoreRepository(prefs) {

    /**
     * Null when the call failed; the failure went to [remoteErrorEmitter].
     */
    suspend fun getPaymentStatus(remoteErrorEmitter: RemoteErrorEmitter): PaymentStatus? =
        safeApiCall(remoteErrorEmitter) {
            api.paymentStatus(dataParts = mapOf("token" to getToken()).createRequestBodyMap())
        }
}
