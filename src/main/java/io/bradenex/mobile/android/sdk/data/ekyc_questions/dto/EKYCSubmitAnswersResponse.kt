/*
 * Gson maps the JSON reply to a submitted eKYC answer onto these nested data classes, each nested
 * class matching a nested JSON object. Every constructor parameter has a default, so a no-argument
 * constructor exists and absent keys keep their defaults, while an explicit JSON null still sets a
 * field to null.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing these reflectively used members.
 */
@Keep
data class EKYCSubmitAnswersResponse(
    @SerializedName("answer") var answer: Answer? = Answer(),
    @SerializedName("success") var success: Boolean? = false
) {
    /**
     * Each value kind has its own nullable field, null by default.
     */
    @Keep
    data class Answer(
        @SerializedName("id") var id: String? = "",
        @SerializedName("answer") var answer: InternalAnswer? = null,
        @SerializedName("boolValue") var boolValue: Boolean? = null,
        @SerializedName("dateValue") var dateValue: String? = null,
        @SerializedName("numericValue") var numericValue: String? = null,
        @SerializedName("textValue") var textValue: String? = null,
        @SerializedName("question") var question: Question? = null
    ) {
        @Keep
        data class Question(
            @SerializedName("text") var text: String? = "",
            @SerializedName("type") var type: String? = ""
        )

        /**
         * The List<Any> fields let Gson pick element types itself, so JSON numbers become Double.
         */
        @Keep
        data class InternalAnswer(
            @SerializedName("indices") var indices: List<Any>? = emptyList(),
            @SerializedName("options") var options: List<Any>? = emptyList(),
            @SerializedName("selected") var selected: List<String>? = emptyList(),
            @SerializedName("type") var type: String? = ""
        )
    }
}
