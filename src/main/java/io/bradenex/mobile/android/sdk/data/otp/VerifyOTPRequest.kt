package io.bradenex.mobile.android.sdk.data.otp

import com.google.gson.annotations.SerializedName

/**
 * The code being verified goes out under the JSON key "code".
 */
data class VerifyOTPRequest(
    @SerializedName("api_key")
    var apiKey: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("action")
    var action: String = "verify",
    @SerializedName("code")
    var code: String
)
