/*
 * Fields the SDK's server sends with every reply, on success and on failure. Response classes
 * extend it, and the error body of a failed call is read into it.
 */
package io.bradenex.mobile.android.sdk.network

import com.google.gson.annotations.SerializedName

open class ErrorResponse(
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("result")
    var result: Int? = null,
    @SerializedName("overall_status")
    var overallStatus: Int? = null,
)
