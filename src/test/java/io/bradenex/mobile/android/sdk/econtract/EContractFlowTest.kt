/*
 * Base of the e-contract flow tests: starts the server replacement (stubs/server) and launches the
 * flow with BradenexEContractManager from a host activity, whose started screens the tests open.
 * The licence server refuses every init, so a flow begins behind it: the test stores a session
 * token that the server opened through its Java API, as a granted init would.
 */
package io.bradenex.mobile.android.sdk.econtract

import android.app.Activity
import android.os.Looper
import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.ui.NotificationManager
import io.bradenex.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
abstract class EContractFlowTest {
    lateinit var server: StubServer
    lateinit var token: String
    lateinit var host: Activity
    val prefs by lazy { LicensePrefsManager(RuntimeEnvironment.getApplication()) }

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // Where the licence server is asked when no token is stored.
        BradenexEKYCConfiguration.baseUrl = server.baseUrl()
        token = server.openSession()
        prefs.clear()
        prefs.saveToken(token)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stopServer() {
        NotificationManager.notificationLiveData.removeAllObservers()
        server.stop()
    }

    /** Launches the flow for the loan agreement template (stubs/server/data/templates). */
    fun launchFlow(templateVersionID: String = "loan-agreement", eKYCSessionID: String? = token) {
        BradenexEContractManager.launch(
            host,
            baseUrl = server.baseUrl(),
            apiKey = "econtract-licence-key",
            faceMatchingBaseUrl = server.baseUrl(),
            faceMatchingApiKey = "face-matching-key",
            eKYCSessionID = eKYCSessionID,
            templateVersionID = templateVersionID,
            variables = mapOf("name" to "Amira Hassan", "national_id" to "29001011234567", "amount" to 250000, "months" to 24),
        )
    }

    /** Publishes [step] as a finished step's result, after the launch opened the review. */
    fun publish(step: String) {
        assertOpened(REVIEW)
        NotificationManager.updateState(step)
    }

    /** Asserts that the flow opened a screen of class [name] next, and returns its intent. */
    fun assertOpened(name: String) = shadowOf(host).nextStartedActivity.also {
        assertEquals(name, it?.component?.className)
    }

    /** Starts the screen the flow opened next, which must be a [type]. */
    fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, assertOpened(type.name)).setup().get()

    /** Runs the main looper until [done], while the server's replies arrive on other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    companion object {
        const val REVIEW = "io.bradenex.mobile.android.sdk.feature.econtract_review.EContractReviewActivity"
    }
}
