/*
 * Reply of the e-contract server to an event or a face match: whether it was taken, and for the
 * face match the flow's next step.
 */
package io.bradenex.mobile.android.sdk.feature.econtract.init.api

import com.google.gson.annotations.SerializedName
import io.bradenex.mobile.android.sdk.network.ErrorResponse

class EContractResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("next") var next: String? = null,
) : ErrorResponse()
