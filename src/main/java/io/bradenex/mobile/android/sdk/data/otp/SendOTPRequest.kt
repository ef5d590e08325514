/*
 * Body of a one-time-code send request that Gson writes under the annotated keys; action defaults
 * to "send" and channel to "sms".
 */
package io.bradenex.mobile.android.sdk.data.otp

import com.google.gson.annotations.SerializedName

data class SendOTPRequest(
    @SerializedName("api_key")
    var apiKey: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("action")
    var action: String = "send",
    @SerializedName("recipient")
    var recipient: String,
    @SerializedName("channel")
    var channel: String = "sms"
)
