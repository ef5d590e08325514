/*
 * The gov check through GovChecksRepository: the server passes a session once it has verified a
 * phone by OTP.
 */
package io.bradenex.mobile.android.sdk.data.gov_check

import io.bradenex.mobile.android.sdk.data.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test

internal class GovChecksRepositoryTest : ServerTest() {

    @Test
    fun passesOnceThePhoneIsVerified() {
        assertEquals(false, await { data.govChecks().govChecks(emitter) }!!.success)

        verifyPhone("+201001234567")

        assertEquals(true, await { data.govChecks().govChecks(emitter) }!!.success)
        assertEquals(emptyList<Any?>(), errors)
    }
}
