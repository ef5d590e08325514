/*
 * Declares the Retrofit endpoints for the questionnaire service: listing templates and submitting
 * answers, each a multipart POST whose fields arrive as a map of RequestBody parts. Every endpoint
 * takes the base URL as an encoded path segment, defaulting to BradenexEKYCConfiguration.baseUrl,
 * so the whole address comes from the path template.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.api

import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.ekyc_questions.dto.BaseEKYCSubmitAnswersResponse
import io.bradenex.mobile.android.sdk.data.ekyc_questions.dto.EKYCSubmitAnswersResponse
import io.bradenex.mobile.android.sdk.data.ekyc_questions.dto.GetTemplatesResponse
import io.bradenex.mobile.android.sdk.data.ekyc_questions.dto.SubmitAnswersRequest
import io.bradenex.mobile.android.sdk.network.annotations.InjectToken
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

interface EKYCQuestionsAPI {

    /**
     * DeprecationLevel.ERROR makes any call to this GET variant a compile error, leaving the
     * multipart getTemplates as the usable route.
     */
    @Deprecated(
        "This API is now obsolete", ReplaceWith("getTemplates"),
        DeprecationLevel.ERROR
    )
    @GET("{baseUrl}/questionnaire/templates/{api_key}")
    suspend fun getTemplatesOld(
        @Path(value = "baseUrl", encoded = true)
        baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @Path("api_key")
        apiKey: String
    ): GetTemplatesResponse

    @InjectToken("token")
    @Multipart
    @POST("{baseUrl}/questionnaire/templates/list")
    suspend fun getTemplates(
        @Path(value = "baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @PartMap
        dataParts: Map<String, @JvmSuppressWildcards RequestBody>
    ): GetTemplatesResponse

    @Deprecated(
        "This API is now obsolete", ReplaceWith("submitAnswers"),
        DeprecationLevel.ERROR
    )
    @POST("{baseUrl}/questionnaire/answers")
    suspend fun submitAnswersOld(
        @Path(value = "baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @Body
        request: SubmitAnswersRequest
    ): EKYCSubmitAnswersResponse

    /**
     * Returns BaseEKYCSubmitAnswersResponse rather than the EKYCSubmitAnswersResponse of the
     * JSON-body endpoint above.
     */
    @Multipart
    @POST("{baseUrl}/questionnaire/answers/submit")
    suspend fun submitAnswers(
        @Path(value = "baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @PartMap
        dataParts: Map<String, @JvmSuppressWildcards RequestBody>
    ): BaseEKYCSubmitAnswersResponse
}
