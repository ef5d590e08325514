/*
 * Runs the face scan from BradenexFaceScanManager.launch in both of its modes. With false, an
 * intro screen opens first, and its button starts the capture scan. Once a well-placed face is
 * seen, that scan publishes "after-face", finishes, and leaves an upload work id in shared
 * preferences. That work must succeed with an "id" in its output. With true, the e-contract scan
 * opens directly and leaves a non-empty video in the app cache directory, at the path given by
 * FaceEContractConfiguration.file.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection

import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.bradenex.mobile.android.sdk.data.FaceEContractConfiguration
import io.bradenex.mobile.android.sdk.feature.face.detection.capture.FaceScanActivity
import io.bradenex.mobile.android.sdk.feature.face.detection.intro.FaceScanIntroActivity
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanActivity as EContractFaceScanActivity

@RunWith(RobolectricTestRunner::class)
class FaceScanFlowTest : FaceScanTestBase() {

    @Test
    fun captureScanUploadsTheVideoAndEndsAfterFace() {
        val host = host()
        BradenexFaceScanManager.launch(host, false)
        val intro = next(host, FaceScanIntroActivity::class.java)
        intro.findViewById<View>(R.id.btn_bradenex)!!.performClick()
        val scan = next(intro, FaceScanActivity::class.java)
        // The intro finishes as soon as it opens the scan.
        assertTrue(intro.isFinishing)

        placeWell(scan)
        runUntil { "after-face" in steps }
        // Exactly one step is published for the whole scan.
        assertEquals(listOf("after-face"), steps)
        assertTrue(scan.isFinishing)

        // UUID.fromString fails on a null id, so the test also fails if no upload work was
        // recorded.
        val workId = UUID.fromString(
            app.getSharedPreferences("bradenex_face", 0).getString("upload_work_id", null)
        )
        val work = WorkManager.getInstance(app)
        // The upload's network constraint is met by the validated connection that the base class
        // sets up.
        runUntil { work.getWorkInfoById(workId).get()?.state == WorkInfo.State.SUCCEEDED }
        assertNotNull(work.getWorkInfoById(workId).get()!!.outputData.getString("id"))
    }

    @Test
    fun eContractScanKeepsTheVideoAndEndsAfterFace() {
        val host = host()
        BradenexFaceScanManager.launch(host, true)
        val scan = next(host, EContractFaceScanActivity::class.java)

        placeWell(scan)
        runUntil { "after-face" in steps }
        assertTrue(scan.isFinishing)
        val video = File(FaceEContractConfiguration.file!!)
        assertEquals(app.cacheDir, video.parentFile)
        assertTrue(video.length() > 0)
    }
}
