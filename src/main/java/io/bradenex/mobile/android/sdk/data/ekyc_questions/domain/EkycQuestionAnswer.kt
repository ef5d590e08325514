/*
 * One selectable answer value, with an optional type that defaults to null.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.domain

data class EkycQuestionAnswer(val type: String? = null, val value: String)
