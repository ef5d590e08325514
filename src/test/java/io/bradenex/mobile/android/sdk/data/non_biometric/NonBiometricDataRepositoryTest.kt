/*
 * Device data through NonBiometricDataRepository: the server keeps it for the session, and the
 * gov check compares its phone number with the phone the session verified.
 */
package io.bradenex.mobile.android.sdk.data.non_biometric

import android.provider.Settings
import io.bradenex.mobile.android.sdk.data.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

internal class NonBiometricDataRepositoryTest : ServerTest() {

    @Test
    fun submittedPhoneIsCheckedAgainstTheVerifiedOne() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        verifyPhone("+201001234567")

        await { data.nonBiometricData().submitNonBiometricData(emitter, app, "+201009999999", 30.0444, 31.2357) }
        assertEquals(false, await { data.govChecks().govChecks(emitter) }!!.success)

        await { data.nonBiometricData().submitNonBiometricData(emitter, app, "+201001234567", 30.0444, 31.2357) }
        assertEquals(true, await { data.govChecks().govChecks(emitter) }!!.success)
        assertEquals(emptyList<Any?>(), errors)
    }
}
