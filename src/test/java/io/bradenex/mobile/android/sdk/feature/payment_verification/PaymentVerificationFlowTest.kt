/*
 * The payment step under Robolectric against the server replacement, from
 * BradenexEContractManager.launch: payment is billing, so the server answers unpaid and the screen
 * waits, asking again, until test code marks the session paid; then the step finishes with the
 * server's next step, which opens the face match.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification

import android.os.Looper
import android.webkit.WebView
import io.bradenex.mobile.android.sdk.econtract.EContractFlowTest
import io.bradenex.mobile.android.sdk.ui.NotificationManager
import java.time.Duration
import java.util.function.Predicate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PaymentVerificationFlowTest : EContractFlowTest() {

    @Test
    fun unpaidWaitsAndPaidFinishesWithTheServersNextStep() {
        launchFlow()
        publish("pay")
        val payment = open(PaymentVerificationActivity::class.java)
        val web = shadowOf(payment.requireViewById<WebView>(R.id.webview))
        val pending = payment.getString(R.string.loc_payment_pending)

        waitFor("the unpaid status") { web.lastLoadData?.data?.contains(pending) == true }
        assertFalse(payment.isFinishing)

        // The screen asks again after the interval.
        server.paid = Predicate { it == token }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PaymentVerificationViewModel.STATUS_INTERVAL_MS))
        waitFor("the step to finish") { payment.isFinishing }
        assertEquals("match", NotificationManager.notificationLiveData.value)
        val faceMatch = shadowOf(host).nextStartedActivity.component!!.className
        assertTrue(faceMatch, faceMatch.startsWith("io.bradenex.mobile.android.sdk.feature.face.detection."))
    }

    @Test
    fun refusedStatusIsShownAndTheScreenWaits() {
        launchFlow()
        publish("pay")
        // The session ended on the server: the status request is refused with 401.
        prefs.saveToken("ended-session")
        val payment = open(PaymentVerificationActivity::class.java)
        val web = shadowOf(payment.requireViewById<WebView>(R.id.webview))

        val error = payment.getString(R.string.loc_payment_status_error)
        waitFor("the error") { web.lastLoadData?.data?.contains(error) == true }
        assertFalse(payment.isFinishing)
    }
}
