/*
 * Gson model of the submit-answers response; success is nullable and defaults to false.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BaseEKYCSubmitAnswersResponse(
    @SerializedName("success")
    var success: Boolean? = false
)
