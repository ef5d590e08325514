/*
 * A contract as the e-contract server builds it from its template: the title, the sections the
 * consumer accepts one by one (HTML content), and the questions answered before payment.
 */
package io.bradenex.mobile.android.sdk.feature.econtract.init.domain

import com.google.gson.annotations.SerializedName

data class Contract(
    @SerializedName("title") val title: String? = null,
    @SerializedName("sections") val sections: List<Section>? = null,
    @SerializedName("questions") val questions: List<Question>? = null,
) {
    data class Section(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("content") val content: String? = null,
    )

    data class Question(
        @SerializedName("id") val id: String? = null,
        @SerializedName("question") val question: String? = null,
        @SerializedName("expected_answer") val expectedAnswer: String? = null,
    )
}
