package io.bradenex.mobile.android.sdk.data.otp

import com.google.gson.annotations.SerializedName

/**
 * The property recipient goes out under the JSON key "code", so it carries the code being
 * verified.
 */
data class VerifyOTPRequest(
    @SerializedName("api_key")
    var apiKey: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("action")
    var action: String = "verify",
    @SerializedName("code")
    var recipient: String
)
