package io.bradenex.mobile.android.sdk.feature.face.detection

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.os.Looper
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.view.children
import io.bradenex.mobile.android.sdk.feature.face.detection.capture.FaceScanActivity
import io.bradenex.stub.device.Lens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanActivity as EContractFaceScanActivity

@RunWith(RobolectricTestRunner::class)
class FaceScanPlacementTest : FaceScanTestBase() {

    /**
     * Opens the capture scan directly, without the intro screen that BradenexFaceScanManager shows
     * first.
     */
    private fun scan(): FaceScanActivity {
        val host = host()
        FaceScanActivity.launch(host)
        return next(host, FaceScanActivity::class.java)
    }

    @Test
    fun eachMisplacementHasItsMessageAndNothingIsRecorded() {
        val scan = scan()
        fun expect(message: String) = runUntil { scan.currentText == message }

        // A face covering 0.4 of the oval is too small; 0.6 is well sized but the 20° eulerX tilt
        // then gets reported; 0.8 by 0.7 is too large.
        placeFace(scan, 0.4f, 0.4f)
        expect("Move a bit closer")
        placeFace(scan, 0.6f, 0.6f, eulerX = 20f)
        expect("Keep your head straight")
        // Off centre and too small: the oval comes first.
        placeFace(scan, 0.4f, 0.4f, dx = 0.5f)
        expect("Align your face in center")
        placeFace(scan, 0.6f, 0.6f, eulerZ = -35f)
        expect("Keep your head straight")
        placeFace(scan, 0.8f, 0.7f)
        expect("You are too close")
        // None of these placements is good, so even after a second no step is published.
        runFor(1000)
        assertTrue(steps.isEmpty())
    }

    @Test
    fun unchangedMessagePulsesFadesAndGivesWayToTheNext() {
        val capture = scan()
        // Both scan activities must behave alike, so the same check runs on each with its own
        // currentText.
        pulseFadeAndNext(capture) { capture.currentText }
        val host = host()
        BradenexFaceScanManager.launch(host, true)
        val eContract = next(host, EContractFaceScanActivity::class.java)
        pulseFadeAndNext(eContract) { eContract.currentText }
    }

    private fun pulseFadeAndNext(scan: Activity, currentText: () -> String?) {
        val message = scan.findViewById<TextSwitcher>(R.id.scan_message)!!
        placeFace(scan, 0.4f, 0.4f)
        runUntil { currentText() == "Move a bit closer" }
        // Unchanged for 2 s, the message pulses; when the pulse repeats, it fades out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertFalse(message.children.any { it.isShown })

        // The next message shows in the same switcher. (Robolectric's switcher always writes the
        // text into its second view, so the test looks at both.)
        placeFace(scan, 0.6f, 0.6f, eulerX = 20f)
        // With the clock held still, the new message is checked before any of its own timing can
        // start it fading.
        runUntil(advanceMs = 0) { currentText() == "Keep your head straight" }
        assertTrue(message.children.any { (it as TextView).text == "Keep your head straight" })
        assertTrue(message.children.any { it.isShown })
    }

    @Test
    fun faceLostWhileRecordingDiscardsTheVideo() {
        val scan = scan()
        placeWell(scan)
        // A message starting with "Look" marks the state in which the scan records.
        runUntil { scan.currentText?.startsWith("Look") == true }
        Lens.clear()
        // The clock stands still until the loss is seen, so the 3 s recording can't complete first.
        runUntil(advanceMs = 0) { scan.currentText == "Align your face in center" }
        runFor(4000)
        assertTrue(steps.isEmpty())
        // Files named "face-" in the cache directory hold the scan's videos; none may remain.
        assertEquals(emptyList<String>(), app.cacheDir.list()!!.filter { it.startsWith("face-") })
    }

    @Test
    fun scanStartsOnceTheCameraIsAllowed() {
        // Denied before the scan starts, so its first permission check fails.
        shadowOf(app).denyPermissions(CAMERA, RECORD_AUDIO)
        val scan = scan()
        placeWell(scan)
        runFor(1500)
        // Without the camera, the face is never seen, so no message is shown.
        assertNull(scan.currentText)

        val request = shadowOf(scan).lastRequestedPermission
        assertTrue(CAMERA in request.requestedPermissions)
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        // An all-zero result array reports each permission as PERMISSION_GRANTED, whose value is
        // 0.
        scan.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size)
        )
        // Either message counts, since the scan may still be settling or may already be recording
        // after the grant.
        runUntil { scan.currentText == "Stay still!" || scan.currentText?.startsWith("Look") == true }
    }
}
