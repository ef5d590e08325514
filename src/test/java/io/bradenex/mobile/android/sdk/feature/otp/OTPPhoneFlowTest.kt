/*
 * The phone OTP flow under Robolectric against the server replacement (stubs/server), from
 * BradenexOTPManager.launch: number entry, code entry, verification and the published step. The
 * licence server refuses every init, so a flow begins behind it: the test stores a session token
 * that the server opened through its Java API, as a granted init would.
 */
package io.bradenex.mobile.android.sdk.feature.otp

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.feature.otp.phone.OTPPhoneActivity
import io.bradenex.mobile.android.sdk.feature.otp.phone.OTPPhoneCodeFragment
import io.bradenex.mobile.android.sdk.feature.otp.phone.OTPPhoneNumberFragment
import io.bradenex.mobile.android.sdk.network.ErrorResponse
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import io.bradenex.mobile.android.sdk.ui.NotificationManager
import io.bradenex.stub.server.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Has no base class: each test starts its own server, points the configuration at it, clears the
 * prefs and stores an API key; only the tests that need a granted licence store a session token.
 */
@RunWith(RobolectricTestRunner::class)
class OTPPhoneFlowTest {
    private lateinit var server: StubServer
    private val prefs by lazy { LicensePrefsManager(RuntimeEnvironment.getApplication()) }
    private val phone = "+201001234567"
    /**
     * Kept so that a test can drive the OTP screen's lifecycle after launch.
     */
    private lateinit var controller: ActivityController<OTPPhoneActivity>

    @Before
    fun startServer() {
        server = StubServer.start(0)
        BradenexEKYCConfiguration.baseUrl = server.baseUrl()
        prefs.clear()
        prefs.saveApiKey("test-licence-key")
    }

    @After
    fun stopServer() {
        server.stop()
        // The verified number is kept in the shared configuration and would otherwise carry over
        // to the next test.
        BradenexEKYCConfiguration.setPhoneNumber(null)
    }

    @Test
    fun launchSendsVerifiesAndPublishesTheNextStep() {
        prefs.saveToken(server.openSession())
        val otp = launch()
        assertTrue(fragment(otp) is OTPPhoneNumberFragment)
        val send = otp.requireViewById<View>(R.id.btn_bradenex)

        // Seven digits are too few, so the send button stays hidden; eleven digits show it.
        type(otp, "0100123")
        assertFalse(send.isShown)
        type(otp, "01001234567")
        assertTrue(send.isShown)
        send.performClick()

        waitFor("the code screen") { fragment(otp) is OTPPhoneCodeFragment }
        // The typed "01001234567" is shown and sent as "+201001234567": the leading 0 is dropped
        // and +20 is put in front.
        assertEquals(otp.getString(R.string.loc_phone_number_verification_code_description, phone),
            text(otp, R.id.textView3))
        val retry = otp.requireViewById<TextView>(R.id.static_retry_text)
        // Matches the countdown text with any number of seconds left.
        val counting = Regex("Didn't get the code\\? Send again in \\d+")
        assertTrue(retry.text.matches(counting))
        // The code the server last sent to this number, which the test reads from the server.
        val code = server.lastOtp(phone)

        // Enters a wrong code on purpose: "000000", or "111111" if the real code happens to be
        // "000000".
        enterCode(otp, if (code == "000000") "111111" else "000000")
        val invalid = otp.getString(R.string.loc_error_invalid_otp_verification_code)
        waitFor("the invalid-code text") { text(otp, R.id.phone_code_error_msg) == invalid }
        // After a rejected code, every box is emptied for the next try.
        assertTrue(boxes(otp).all { it.text.isEmpty() })

        // After the minute the retry text offers a resend, which sends a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // After the minute, the retry text no longer shows a countdown.
        assertEquals("Didn't get the code? Send again", retry.text.toString())
        retry.performClick()
        // Waits for the new code and for loading to end, so the countdown check below sees the
        // state after the resend.
        waitFor("a new code") { server.lastOtp(phone) != code && !otp.viewModel.uiState.value.loading }
        assertTrue(retry.text.matches(counting))

        // The newest code is right, so verification goes through.
        enterCode(otp, server.lastOtp(phone))
        waitFor("the step to finish") { otp.isFinishing }
        // A verified number publishes "sign" and stores the number in the configuration.
        assertEquals("sign", NotificationManager.notificationLiveData.value)
        assertEquals(phone, BradenexEKYCConfiguration.getPhoneNumber())
    }

    @Test
    fun codeSentWhileInTheBackgroundShowsOnReturn() {
        prefs.saveToken(server.openSession())
        val otp = launch()
        type(otp, "01001234567")
        otp.requireViewById<View>(R.id.btn_bradenex).performClick()
        // The user leaves before the code is sent: the screen stops and its state is saved.
        controller.pause().stop().saveInstanceState(Bundle())

        // The view model reaches CODE while the screen is stopped; the fragment only switches once
        // the screen is back.
        waitFor("the code to be sent") { server.lastOtp(phone) != null && otp.viewModel.state.value == UiState.CODE }
        // Bringing the stopped screen back must show the code fragment that was reached in the
        // background.
        controller.restart().resume()
        waitFor("the code screen") { fragment(otp) is OTPPhoneCodeFragment }
    }

    @Test
    fun fullInvalidNumberShowsTheMessageAndNoButton() {
        val otp = launch()

        type(otp, "0999")
        // An incomplete number shows no error yet.
        assertEquals("", text(otp, R.id.phone_number_error_msg))
        // The +20 label caps the field at 11 characters: the 12th is dropped.
        type(otp, "099999999991")

        // Only the first 11 characters are kept.
        assertEquals("09999999999", text(otp, R.id.et_otp_phone_number))
        assertEquals(otp.getString(R.string.loc_error_invalid_phone_number), text(otp, R.id.phone_number_error_msg))
        // A full but invalid number shows the error and keeps the send button hidden.
        assertFalse(otp.requireViewById<View>(R.id.btn_bradenex).isShown)
    }

    @Test
    fun sendWithoutAGrantedLicenceFails() {
        // No token stored: init asks the licence server, which refuses, so the server answers the
        // send with 401.
        val otp = launch()
        // Records every non-empty error text in order, because the session-expired text is
        // replaced by the retry text, and checking only the final text would miss it.
        val shown = mutableListOf<String>()
        otp.requireViewById<TextView>(R.id.phone_number_error_msg).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) shown += s.toString()
            }
        })

        type(otp, "01001234567")
        otp.requireViewById<View>(R.id.btn_bradenex).performClick()

        val retry = otp.getString(R.string.loc_phone_error_try_again)
        waitFor("the send to fail") { shown.lastOrNull() == retry }
        // First the session-expired text, then the retry text.
        assertEquals(listOf(otp.getString(R.string.loc_phone_error_session_expired), retry), shown)
        // The refused init leaves no token; no code was sent, and the number screen stays.
        assertNull(prefs.getToken())
        assertNull(server.lastOtp(phone))
        assertTrue(fragment(otp) is OTPPhoneNumberFragment)
    }

    @Test
    fun errorsBecomeTheirTexts() {
        // onError takes any value and turns it into the error text of the UI state.
        val viewModel = launch().viewModel
        val texts = mapOf(
            ErrorType.NETWORK to R.string.loc_phone_error_network,
            ErrorType.TIMEOUT to R.string.loc_phone_error_timeout,
            ErrorType.SESSION_EXPIRED to R.string.loc_phone_error_session_expired,
            ErrorType.UNKNOWN to R.string.loc_phone_error_try_again,
        )
        for ((type, text) in texts) {
            // Each ErrorType maps to its own string resource.
            viewModel.onError(type as Any?)
            assertEquals(RuntimeEnvironment.getApplication().getString(text), viewModel.uiState.value.error)
        }
        // An ErrorResponse shows its message unchanged.
        viewModel.onError(ErrorResponse(msg = "Server says no"))
        assertEquals("Server says no", viewModel.uiState.value.error)
        // An unrecognised value leaves the last error text as it was.
        viewModel.onError(42)
        assertEquals("Server says no", viewModel.uiState.value.error)
        // Reporting an error also ends loading.
        assertFalse(viewModel.uiState.value.loading)
    }

    /** Launches the flow from a host activity and starts the screen it opened. */
    private fun launch(): OTPPhoneActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BradenexOTPManager.launch(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OTPPhoneActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(OTPPhoneActivity::class.java, intent).setup()
        val otp = controller.get()
        // Runs pending main-thread work, so the first fragment is attached before the test looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle()
        return otp
    }

    private fun fragment(otp: OTPPhoneActivity) = otp.supportFragmentManager.findFragmentById(R.id.otp_frag_container)

    private fun text(otp: Activity, id: Int) = otp.requireViewById<TextView>(id).text.toString()

    private fun type(otp: Activity, number: String) = otp.requireViewById<EditText>(R.id.et_otp_phone_number).setText(number)

    private fun boxes(otp: Activity) = otp.requireViewById<ViewGroup>(R.id.otp_view).children.map { it as EditText }.toList()

    private fun enterCode(otp: Activity, code: String) {
        // Puts one character in each box; the code needs at least as many characters as there are
        // boxes.
        boxes(otp).forEachIndexed { i, box -> box.setText(code[i].toString()) }
    }

    /** Runs the main looper until [done], while the server's replies arrive on other threads. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Unlike the e-contract base, this waits up to 20 s and runs the looper before each check,
        // so work that is already queued counts at once.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(5)
        }
    }
}
