/*
 * Request body for submitting one template answer, written by Gson under snake_case keys.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null token or value is left out of the JSON.
 */
@Keep
data class SubmitAnswersRequest(

    @SerializedName("token")
    var token: String? = "",
    @SerializedName("api_key")
    var apiKey: String = "",
    @SerializedName("template_key")
    var templateKey: String = "",
    @SerializedName("answer_value")
    var value: String? = null
)
