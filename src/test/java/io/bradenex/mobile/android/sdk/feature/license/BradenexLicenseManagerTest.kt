/*
 * Checks that BradenexLicenseManager's two init calls write to the same LicensePrefs instance that
 * the Hilt entry point hands out. They store the eKYC and e-contract keys, and they drop a session
 * token saved earlier.
 */
package io.bradenex.mobile.android.sdk.feature.license

import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BradenexLicenseManagerTest {

    @Test
    fun keysAreStoredInTheHiltSingletonAndInitLicenseStartsAfresh() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = EntryPointAccessors.fromApplication(app, LicensePrefsEntryPoint::class.java).preferences()
        // A token stored before init lets the test see that init clears it.
        prefs.saveToken("session-of-an-earlier-key")

        BradenexLicenseManager.initLicense(app, "ekyc-key")
        BradenexLicenseManager.initEContractLicense(app, "econtract-key")

        val again = EntryPointAccessors.fromApplication(app, LicensePrefsEntryPoint::class.java).preferences()
        // The same object both times, so the entry point yields a singleton.
        assertSame(prefs, again)
        assertEquals("ekyc-key", again.getApiKey())
        assertEquals("econtract-key", again.getApiKeyEContract())
        assertNull(again.getToken())
    }
}
