package io.bradenex.mobile.android.sdk.data.face.api

import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.face.FaceUploadResponse
import io.bradenex.mobile.android.sdk.network.annotations.InjectToken
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FaceAPI {

    /**
     * Sends the recorded face video (file part "face") for the session; AuthInterceptor adds the
     * stored session token as part "token".
     */
    @InjectToken("token")
    @Multipart
    @POST("{baseUrl}/face/upload")
    suspend fun upload(
        @Path("baseUrl", encoded = true) baseUrl: String? = BradenexEKYCConfiguration.baseUrl,
        @Part face: MultipartBody.Part,
    ): FaceUploadResponse
}
