/*
 * Holds the match section of a result: error and warning lists plus selfie strings.
 */
package io.bradenex.mobile.android.sdk.data.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Gson can build this without arguments, so missing keys
 * give empty strings or lists instead of null.
 */
@Keep
data class Match(
    @SerializedName("errors")
    var errors: List<Any>? = listOf(),
    @SerializedName("selfie")
    var selfie: String? = "",
    @SerializedName("selfie_video")
    var selfieVideo: String? = "",
    @SerializedName("warning")
    var warning: List<Any>? = listOf()
)
