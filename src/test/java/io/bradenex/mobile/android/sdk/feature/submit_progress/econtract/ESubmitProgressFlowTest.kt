/*
 * The progress step under Robolectric against the server replacement, from
 * BradenexEContractManager.launch: the face video recorded for the e-contract is matched at the
 * face matching URL for the eKYC session, and the server's next step opens the phone OTP; a
 * session the matching service does not know stops the progress with the reason.
 */
package io.bradenex.mobile.android.sdk.feature.submit_progress.econtract

import android.view.View
import android.widget.TextView
import io.bradenex.mobile.android.sdk.data.FaceEContractConfiguration
import io.bradenex.mobile.android.sdk.econtract.EContractFlowTest
import io.bradenex.mobile.android.sdk.ui.NotificationManager
import io.bradenex.mobile.android.sdk.ui.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

class ESubmitProgressFlowTest : EContractFlowTest() {

    @Before
    fun recordVideo() {
        val video = File.createTempFile("face", ".mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        FaceEContractConfiguration.setNewFile(video.path)
    }

    @Test
    fun matchedVideoOpensTheOtpStep() {
        launchFlow()
        publish("after-face")
        val progress = open(ESubmitProgressActivity::class.java)
        assertEquals(View.VISIBLE, progress.requireViewById<View>(R.id.progressBar).visibility)

        waitFor("the step to finish") { progress.isFinishing }
        assertEquals("after-upload", NotificationManager.notificationLiveData.value)
        assertOpened("io.bradenex.mobile.android.sdk.feature.otp.phone.OTPPhoneActivity")
    }

    @Test
    fun unknownSessionStopsTheProgressWithTheReason() {
        launchFlow(eKYCSessionID = "no-such-session")
        publish("after-face")
        val progress = open(ESubmitProgressActivity::class.java)

        val expired = progress.getString(R.string.loc_phone_error_session_expired)
        waitFor("the error") { progress.requireViewById<TextView>(R.id.statusText).text.toString() == expired }
        assertEquals(View.GONE, progress.requireViewById<View>(R.id.progressBar).visibility)
        assertFalse(progress.isFinishing)
        assertEquals("after-face", NotificationManager.notificationLiveData.value)
    }
}
