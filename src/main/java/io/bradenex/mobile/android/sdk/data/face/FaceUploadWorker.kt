package io.bradenex.mobile.android.sdk.data.face

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.IOException
import retrofit2.HttpException

/**
 * WorkManager job that uploads the face video whose path is the input "face". It succeeds with
 * the server's id for the video (output "id"), is retried when the server can't be reached, and
 * fails when the file is missing or the server refuses it.
 */
@HiltWorker
class FaceUploadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: FaceRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val video = inputData.getString("face")?.let(::File)?.takeIf { it.isFile }
            ?: return Result.failure()
        return try {
            val reply = repository.upload(video)
            if (reply.success) Result.success(workDataOf("id" to reply.id)) else Result.failure()
        } catch (e: HttpException) {
            Result.failure()
        } catch (e: IOException) {
            Result.retry()
        }
    }
}
