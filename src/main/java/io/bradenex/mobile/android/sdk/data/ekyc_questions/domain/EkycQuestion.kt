/*
 * Domain model of one eKYC question and its selectable answers; category defaults to null.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.domain

data class EkycQuestion(
    val id: String,
    val key: String,
    val title: String,
    val isRequired: Boolean,
    val type: String,
    val category: String? = null,
    val answers: List<EkycQuestionAnswer>
)
