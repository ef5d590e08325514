/*
 * Gson parses the reply to a code verification into this class; each field is nullable and stays
 * null when its key is missing.
 */
package io.bradenex.mobile.android.sdk.data.otp

import com.google.gson.annotations.SerializedName

/**
 * Message text may arrive under "message" or "msg", which are kept as separate fields.
 */
data class VerifyOTPResponse(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("overall_status")
    var overallStatus: Int? = null,
    @SerializedName("result")
    var result: Int? = null,
    @SerializedName("should_terminate")
    var shouldTerminate: Boolean? = null,
    @SerializedName("success")
    var success: Boolean? = null
)
