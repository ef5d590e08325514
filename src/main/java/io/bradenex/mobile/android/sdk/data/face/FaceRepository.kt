package io.bradenex.mobile.android.sdk.data.face

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.bradenex.mobile.android.sdk.data.face.api.FaceAPI
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit

/**
 * The capture scan's face video: its upload to the server, and the id of the upload work that
 * the scan enqueued, kept so a later step can follow it.
 */
@Singleton
class FaceRepository @Inject constructor(
    @ApplicationContext context: Context,
    retrofit: Retrofit
) {
    private val api = retrofit.create(FaceAPI::class.java)
    private val prefs = context.getSharedPreferences("bradenex_face", Context.MODE_PRIVATE)

    fun saveUUID(uuid: String) = prefs.edit().putString("upload_work_id", uuid).apply()

    /**
     * Throws retrofit2.HttpException when the server refuses, IOException when it can't be
     * reached.
     */
    suspend fun upload(video: File): FaceUploadResponse = api.upload(
        face = MultipartBody.Part.createFormData(
            "face", video.name, video.asRequestBody("video/mp4".toMediaTypeOrNull())
        )
    )
}
