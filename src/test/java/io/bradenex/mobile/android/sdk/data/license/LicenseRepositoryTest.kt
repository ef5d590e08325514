/*
 * Licence init against the server replacement, whose licence server refuses every init.
 */
package io.bradenex.mobile.android.sdk.data.license

import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

internal class LicenseRepositoryTest : ServerTest() {

    @Test
    fun refusedInitGrantsNoToken() {
        // With no stored token, init must ask the licence server, which refuses, so nothing is
        // returned and nothing is stored.
        data.prefs().saveToken(null)

        val result = await { data.license().init() }

        assertNull(result.token)
        assertNull(result.next)
        assertNull(data.prefs().getToken())
    }

    @Test
    fun storedTokenIsReusedWithoutAskingTheServer() {
        data.prefs().saveSupportedDocuments(listOf("passport", "national_id"))
        // The token stored in setup is still present, and an unreachable base URL proves that init
        // answers from storage, copying the saved documents into BradenexEKYCConfiguration as
        // well.
        BradenexEKYCConfiguration.baseUrl = NOTHING_LISTENS

        val result = await { data.license().init() }

        assertEquals(token, result.token)
        assertEquals(listOf("passport", "national_id"), result.supportedDocuments)
        assertEquals(listOf("passport", "national_id"), BradenexEKYCConfiguration.supportedDocuments)
    }
}
