/*
 * OTP send and verify through OTPRepository against the server replacement.
 */
package io.bradenex.mobile.android.sdk.data.otp

import io.bradenex.mobile.android.sdk.data.ServerTest
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

internal class OTPRepositoryTest : ServerTest() {
    private val phone = "+201001234567"

    @Test
    fun codeSentToThePhoneVerifiesIt() {
        val sent = await { data.otp().sendOTP(emitter, phone) }!!
        assertEquals(true, sent.success)

        // lastOtp returns the code the server generated for this phone.
        val verified = await { data.otp().verifyOTP(emitter, server.lastOtp(phone)) }!!

        assertEquals(true, verified.success)
        // Verifying the phone makes the server name "sign" as the next step.
        assertEquals("sign", verified.next)
        assertEquals(emptyList<Any?>(), errors)
    }

    @Test
    fun unknownSessionIsSessionExpired() {
        // With an unknown session, sendOTP returns null and the emitter gets exactly one
        // SESSION_EXPIRED.
        data.prefs().saveToken("no-such-session")

        assertNull(await { data.otp().sendOTP(emitter, phone) })
        assertEquals(listOf(ErrorType.SESSION_EXPIRED), errors)
    }
}
