/*
 * Maps a templates response into domain questions, one per template, keeping their order.
 */
@file:JvmName("EkycQuestionKt")

package io.bradenex.mobile.android.sdk.data.ekyc_questions.domain

import io.bradenex.mobile.android.sdk.data.ekyc_questions.dto.GetTemplatesResponse

fun GetTemplatesResponse.toEKYCQuestionList(): List<EkycQuestion>? {
    val list: ArrayList<EkycQuestion> = ArrayList()
    for (template in templates) {
        // BOOLEAN templates without options get two fixed answers; others copy each option as an
        // untyped answer.
        list.add(
            EkycQuestion(
                template.id, template.key, template.text, template.required,
                template.type, answers = if (template.type == "BOOLEAN" && template.options.isEmpty()) listOf(EkycQuestionAnswer(value = "نعم"), EkycQuestionAnswer(value = "لا")) else template.options.map { EkycQuestionAnswer(value = it) })
        )
    }
    // An empty result becomes null.
    return if (list.isEmpty()) null else list
}
