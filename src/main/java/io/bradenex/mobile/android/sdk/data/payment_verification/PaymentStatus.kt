/*
 * The server's payment status of the session: paid or not, and once paid the flow's next step.
 */
package io.bradenex.mobile.android.sdk.data.payment_verification

import com.google.gson.annotations.SerializedName
import io.bradenex.mobile.android.sdk.network.ErrorResponse

class PaymentStatus(
    @SerializedName("paid") var paid: Boolean? = null,
    @SerializedName("next") var next: String? = null,
) : ErrorResponse()
