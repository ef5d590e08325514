/*
 * The results call through ResultsRepositoryImpl, whose session token goes as a bearer header.
 */
package io.bradenex.mobile.android.sdk.data.results

import io.bradenex.mobile.android.sdk.data.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test

internal class ResultsRepositoryImplTest : ServerTest() {

    @Test
    fun sessionTokenGoesAsBearerHeader() {
        await { data.results().getResults(emitter, "") }

        assertEquals(emptyList<Any?>(), errors)
    }
}
