/*
 * Runs FaceUploadWorker through WorkManager against a server that refuses the session and against
 * one that cannot be reached. uploadOnce enqueues a single request and polls its WorkInfo with
 * runUntil until the work has finished, or is enqueued again after one run, which is how a retry
 * shows. A refusal is expected to fail the work, and an unreachable server is expected to leave it
 * enqueued after one attempt.
 */
package io.bradenex.mobile.android.sdk.data.face

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.ServerTest.Companion.NOTHING_LISTENS
import io.bradenex.mobile.android.sdk.feature.face.detection.FaceScanTestBase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceUploadWorkerTest : FaceScanTestBase() {

    /** Enqueues the upload of a small video and waits until it has run once. */
    private fun uploadOnce(): WorkInfo {
        // The worker reads the video path under the key "face"; the file's content does not matter
        // here.
        val video = File(app.cacheDir, "face.mp4").apply { writeText("video") }
        val request = OneTimeWorkRequestBuilder<FaceUploadWorker>()
            .setInputData(workDataOf("face" to video.path))
            .build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        lateinit var info: WorkInfo
        runUntil {
            info = work.getWorkInfoById(request.id).get()!!
            // A retried work returns to ENQUEUED with runAttemptCount 1, so without this second
            // test the loop would wait out the backoff.
            info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)
        }
        return info
    }

    @Test
    fun uploadRefusedByTheServerFails() {
        // The server knows no such session, so it refuses the upload.
        LicensePrefsManager(app).saveToken("unknown-session")
        assertEquals(WorkInfo.State.FAILED, uploadOnce().state)
    }

    @Test
    fun uploadToAnUnreachableServerIsRetried() {
        BradenexEKYCConfiguration.baseUrl = NOTHING_LISTENS
        val info = uploadOnce()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(1, info.runAttemptCount)
    }
}
