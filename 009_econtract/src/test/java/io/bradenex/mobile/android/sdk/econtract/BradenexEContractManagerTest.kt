/*
 * The rules the e-contract flow rests on: result strings select the steps (an unknown one is
 * refused), and a repeated launch replaces the earlier one's settings and observer.
 */
package io.bradenex.mobile.android.sdk.econtract

import io.bradenex.mobile.android.sdk.data.BradenexEContractConfiguration
import io.bradenex.mobile.android.sdk.econtract.EContractStateViewModel.BusinessState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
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
}
