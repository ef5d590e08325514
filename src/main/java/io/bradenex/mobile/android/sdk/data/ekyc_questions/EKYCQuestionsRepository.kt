/*
 * Fetches questionnaire templates and submits answers through EKYCQuestionsAPI, sending the stored
 * API key and token from CoreRepository as multipart form parts. Each network call runs inside a
 * try that logs any HttpException or other exception and returns null, so callers must treat null
 * as failure.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions

import android.util.Log
import io.bradenex.mobile.android.sdk.data.CoreRepository
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.ekyc_questions.api.EKYCQuestionsAPI
import io.bradenex.mobile.android.sdk.data.ekyc_questions.domain.EkycQuestion
import io.bradenex.mobile.android.sdk.data.ekyc_questions.domain.toEKYCQuestionList
import io.bradenex.mobile.android.sdk.data.ekyc_questions.dto.BaseEKYCSubmitAnswersResponse
import io.bradenex.mobile.android.sdk.data.ekyc_questions.dto.SubmitAnswersRequest
import io.bradenex.mobile.android.sdk.network.createRequestBodyMap
import io.bradenex.mobile.android.sdk.network.toMap
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class EKYCQuestionsRepository @Inject constructor(
    private val api: EKYCQuestionsAPI,
    prefs: LicensePrefsManager,

    ): CoreRepository(prefs) {

    /**
     * Returns the templates mapped to domain questions by toEKYCQuestionList, or null if the
     * request or mapping throws.
     */
    suspend fun getTemplates(): List<EkycQuestion>? {
        return try {
            val params: MutableMap<String, RequestBody> = HashMap()
            // With no stored API key the map stays empty and the request is still sent, just
            // without an api_key part.
            getEKYCApiKey()?.toRequestBody("text/plain".toMediaTypeOrNull())?.let { params.put("api_key", it) }
            api.getTemplates(dataParts = params).toEKYCQuestionList()

        } catch (e: HttpException) {
            val errorBody = e
            Log.e("InitRepository", "HTTP Exception: $e - $errorBody")
            Log.e("InitRepository", "Error body: $errorBody")
            null

        } catch (e: Exception) {
            Log.e("InitRepository", "Generic Exception: ${e.message}")
            null
        }
    }

    suspend fun submitAnswers(
        question: EkycQuestion,
        answer: Array<String>
    ): BaseEKYCSubmitAnswersResponse? {
        // Without a stored key nothing is sent and the answer gives null, as a failed call does.
        val apiKey = getEKYCApiKey() ?: return null
        val token = getToken()
        // Answers are joined with joinToString's default ", " separator, so ["A", "B"] is sent as
        // "A, B".
        val request = SubmitAnswersRequest(
            token = token,
            apiKey = apiKey,
            templateKey = question.key,
            value = answer.joinToString(),
        )
        // The request holds the token and API key, so only the question key is logged
        Log.d("sendRepository", "Request body: questionKey=${request.templateKey}")
        return try {
            // The request is turned into a field map and then into one RequestBody per field for
            // the multipart call.
            api.submitAnswers(dataParts = request.toMap().createRequestBodyMap())

        } catch (e: HttpException) {
            val errorBody = e
            Log.e("InitRepository", "HTTP Exception: $e - $errorBody")
            Log.e("InitRepository", "Error body: $errorBody")
            null

        } catch (e: Exception) {
            Log.e("InitRepository", "Generic Exception: ${e.message}")
            null
        }
    }
}
