/*
 * Gson fills these nested holders by reflection from the JSON reply, and each nested class mirrors
 * a nested JSON object. Every field is nullable with a null default, so a key missing from the
 * reply leaves its field null.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitAnswersResponse(
    @SerializedName("answer") var answer: Answer? = null,
    @SerializedName("success") var success: Boolean? = null
) {
    /**
     * Pairs one submitted answer with the question it belongs to, and carries the optional typed
     * value fields.
     */
    @Keep
    data class Answer(
        @SerializedName("id") var id: String? = null,
        @SerializedName("answer") var answer: InternalAnswer? = null,
        @SerializedName("boolValue") var boolValue: Boolean? = null,
        @SerializedName("dateValue") var dateValue: String? = null,
        @SerializedName("numericValue") var numericValue: Double? = null,
        @SerializedName("textValue") var textValue: String? = null,
        @SerializedName("question") var question: Question? = null
    ) {
        /**
         * The text and type of the question that was answered.
         */
        @Keep
        data class Question(
            @SerializedName("text") var text: String? = null,
            @SerializedName("type") var type: String? = null
            )

        /**
         * Because options is declared with element type Any, Gson fills it with its own default
         * types for untyped JSON, such as Double for numbers and maps for objects.
         */
        @Keep
        data class InternalAnswer(
            @SerializedName("index") var index: Int? = null,
            @SerializedName("options") var options: ArrayList<Any>? = null,
            @SerializedName("selected") var selected: String? = null,
            @SerializedName("type") var type: String? = null
        )
    }
}
