/*
 * What the consumer did with the contract, reported to the e-contract server as form parts: the
 * event's type and, for sections and questions, which one (and the answer given).
 */
package io.bradenex.mobile.android.sdk.feature.econtract.init.domain

import com.google.gson.annotations.SerializedName

sealed class Event(@SerializedName("type") val type: String) {

    data class SectionAccepted(@SerializedName("section_id") val id: String) : Event("section_accepted")

    data class AnsweredQuestion(
        @SerializedName("question_id") val id: String,
        @SerializedName("answer") val answer: String,
    ) : Event("answered_question")

    data object ConsumerSigned : Event("consumer_signed")
}
