/*
 * The rules the e-contract flow rests on: result strings select the steps (an unknown one is
 * refused), a repeated launch replaces the earlier one's settings and observer, and the observer
 * goes when the flow ends or its host is destroyed.
 */
package io.bradenex.mobile.android.sdk.econtract

import android.app.Activity
import io.bradenex.mobile.android.sdk.data.BradenexEContractConfiguration
import io.bradenex.mobile.android.sdk.econtract.EContractStateViewModel.BusinessState
import io.bradenex.mobile.android.sdk.ui.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BradenexEContractManagerTest : EContractFlowTest() {

    @Test
    fun unknownResultStringIsRefusedAndKeepsTheStep() {
        val steps = object : EContractStateViewModel() {}
        steps.onNewState("pay")
        assertEquals(BusinessState.PAYMENT, steps.currentState())

        // The manager's observer maps result strings the same way, so an unknown one throws out
        // of NotificationManager.updateState instead of opening a screen.
        assertThrows(IllegalStateException::class.java) { steps.onNewState("payment") }
        assertEquals(BusinessState.PAYMENT, steps.currentState())
        assertEquals(
            listOf(BusinessState.REVIEW, BusinessState.PAYMENT, BusinessState.FACE_MATCH, BusinessState.PROGRESS,
                BusinessState.OTP, BusinessState.SIGN),
            listOf("review", "pay", "match", "after-face", "after-upload", "sign").map(BusinessState::stateFromResultString),
        )
    }

    @Test
    fun repeatedLaunchOpensEachStepOnceWithTheLastSettings() {
        launchFlow(templateVersionID = "first-template")
        launchFlow()
        assertOpened(REVIEW)
        assertEquals("loan-agreement", BradenexEContractConfiguration.templateVersionID)

        publish("pay")
        assertOpened("io.bradenex.mobile.android.sdk.feature.payment_verification.PaymentVerificationActivity")
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun flowEndOrDestroyedHostReleasesTheObserver() {
        // A step that finishes with no next one ends the flow.
        launchFlow()
        assertOpened(REVIEW)
        NotificationManager.updateState(null)
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(NotificationManager.notificationLiveData.foreverObservers.isEmpty())

        // A destroyed host opens no more screens and is let go.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        host = controller.get()
        launchFlow()
        controller.pause().stop().destroy()
        publish("pay")
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(NotificationManager.notificationLiveData.foreverObservers.isEmpty())
    }
}
