/*
 * Gson parses the reply to a send request into this class.
 */
package io.bradenex.mobile.android.sdk.data.otp

import com.google.gson.annotations.SerializedName

import io.bradenex.mobile.android.sdk.network.ErrorResponse

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null, and
 * ErrorResponse's members ride on the same object.
 */
data class SendOTPResponse(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("next")
    var next: String? = null
) : ErrorResponse()
