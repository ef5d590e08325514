/*
 * Reply to the session start request; every field is nullable and defaults to null, so JSON keys
 * that are absent stay null.
 */
package io.bradenex.mobile.android.sdk.data.license

import com.google.gson.annotations.SerializedName

/**
 * The repository reads only token, next and supportedDocuments from this reply.
 */
data class InitResponse(
    @SerializedName("token") var token: String? = null,
    @SerializedName("pubtoken") var pubtoken: String? = null,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("next") var next: String? = null,
    @SerializedName("overall_status") var overallStatus: Int? = null,
    @SerializedName("result") var result: Int? = null,
    @SerializedName("should_terminate") var shouldTerminate: Boolean? = null,
    @SerializedName("supported_documents") var supportedDocuments: List<String>? = null
)
