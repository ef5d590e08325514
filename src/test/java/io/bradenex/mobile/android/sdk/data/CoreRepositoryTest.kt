/*
 * How CoreRepository.safeApiCall reports failed calls to the emitter, through repositories that
 * use it.
 */
package io.bradenex.mobile.android.sdk.data

import android.provider.Settings
import io.bradenex.mobile.android.sdk.network.ErrorResponse
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

internal class CoreRepositoryTest : ServerTest() {

    @Test
    fun unknownSessionIsSessionExpired() {
        // The server never opened this session, so the call returns null and the emitter receives
        // SESSION_EXPIRED.
        data.prefs().saveToken("no-such-session")

        assertNull(await { data.govChecks().govChecks(emitter) })
        assertEquals(listOf(ErrorType.SESSION_EXPIRED), errors)
    }

    @Test
    fun serverRefusalReachesTheEmitterWithItsMessage() {
        val app = RuntimeEnvironment.getApplication()
        // Without ANDROID_ID the request lacks the device identifier, and the server's refusal
        // arrives as an ErrorResponse carrying its own message.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, null)

        await { data.nonBiometricData().submitNonBiometricData(emitter, app, "+201001234567", null, null) }

        assertEquals("Missing field: deviceIdentifier", (errors.single() as ErrorResponse).msg)
    }

    @Test
    fun unreachableServerIsNetwork() {
        // Nothing listens on port 1 of localhost, so the connection fails and is classified as
        // NETWORK.
        BradenexEKYCConfiguration.baseUrl = NOTHING_LISTENS

        assertNull(await { data.govChecks().govChecks(emitter) })
        assertEquals(listOf(ErrorType.NETWORK), errors)
    }
}
