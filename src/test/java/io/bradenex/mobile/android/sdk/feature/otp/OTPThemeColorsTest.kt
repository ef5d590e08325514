/*
 * BradenexThemeColorConfiguration's ColorPairs reach the OTP screens: the day colour in day mode,
 * the night colour in night mode.
 */
package io.bradenex.mobile.android.sdk.feature.otp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import io.bradenex.mobile.android.sdk.feature.otp.phone.OTPPhoneActivity
import io.bradenex.mobile.android.sdk.ui.BradenexThemeColorConfiguration
import io.bradenex.mobile.android.sdk.ui.ColorPair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each check launches a fresh OTPPhoneActivity under Robolectric, so it resolves colours under the
 * qualifiers set at that moment. The test fills the shared theme configuration, checks the day
 * colours, then switches the qualifiers to night and checks again. The order matters: the day pass
 * must run before "+night" is set. After the test, resetColors clears the configuration.
 */
@RunWith(RobolectricTestRunner::class)
class OTPThemeColorsTest {

    /**
     * The configuration is a shared holder whose values outlive this test, so they are cleared to
     * keep these colours out of later tests.
     */
    @After
    fun resetColors() = with(BradenexThemeColorConfiguration) {
        backgroundColor = null
        primaryTextOverBackgroundColor = null
        secondaryTextOverBackgroundColor = null
        secondaryBackgroundColor = null
    }

    @Test
    fun dayAndNightColorsReachTheOtpScreens() {
        with(BradenexThemeColorConfiguration) {
            // The first colour is the day one and the second the night one: WHITE is expected in
            // day mode and BLACK after "+night".
            backgroundColor = ColorPair(Color.WHITE, Color.BLACK)
            primaryTextOverBackgroundColor = ColorPair(Color.BLUE, Color.CYAN)
            secondaryTextOverBackgroundColor = ColorPair(Color.RED, Color.MAGENTA)
            // One colour serves both modes.
            secondaryBackgroundColor = ColorPair(Color.LTGRAY)
        }

        assertScreenColors(Color.WHITE, Color.BLUE, Color.RED)
        // This changes the configuration for activities built from now on. The one already checked
        // keeps its day colours, which is why the helper builds a new activity.
        RuntimeEnvironment.setQualifiers("+night")
        assertScreenColors(Color.BLACK, Color.CYAN, Color.MAGENTA)
    }

    private fun assertScreenColors(background: Int, primary: Int, secondary: Int) {
        // setup() takes the activity through create, start and resume before any colour is read.
        val otp = Robolectric.buildActivity(OTPPhoneActivity::class.java).setup().get()
        // This runs work posted to the main looper during setup, so colours applied after setup
        // are in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        fun color(id: Int) = otp.requireViewById<TextView>(id).currentTextColor

        // The cast expects a plain colour background on the window; any other drawable fails the
        // test with ClassCastException.
        assertEquals(background, (otp.window.decorView.background as ColorDrawable).color)
        assertEquals(primary, color(R.id.textView))
        assertEquals(primary, color(R.id.textView2))
        assertEquals(primary, color(R.id.et_otp_phone_number))
        // The country code takes the secondary text colour over the primary.
        assertEquals(secondary, color(R.id.textView4))
        // Because the ColorPair was given one colour, LTGRAY is expected in both passes. The !!
        // fails the test if the view has no tint list.
        assertEquals(Color.LTGRAY, otp.requireViewById<android.view.View>(R.id.constraintLayout).backgroundTintList!!.defaultColor)
    }
}
