/*
 * Questionnaire templates and answers through EKYCQuestionsRepository against the server
 * replacement's template data (stubs/server/data/questionnaire.json).
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions

import io.bradenex.mobile.android.sdk.data.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

internal class EKYCQuestionsRepositoryTest : ServerTest() {

    @Test
    fun templatesBecomeQuestions() {
        val questions = await { data.questions().getTemplates() }!!

        assertEquals(listOf("source_of_funds", "politically_exposed", "occupation"), questions.map { it.key })
        assertEquals(listOf("Salary", "Business", "Savings"), questions[0].answers.map { it.value })
        assertEquals(listOf("نعم", "لا"), questions[1].answers.map { it.value })
    }

    @Test
    fun answerMustBeOneOfTheOptions() {
        val question = await { data.questions().getTemplates() }!!.first()

        assertEquals(true, await { data.questions().submitAnswers(question, arrayOf("Savings")) }!!.success)
        assertNull(await { data.questions().submitAnswers(question, arrayOf("Lottery")) })

        // With no key stored the answer fails as a refused one does, with null.
        data.prefs().apply { clear(); saveToken(token) }
        assertNull(await { data.questions().submitAnswers(question, arrayOf("Savings")) })
    }
}
