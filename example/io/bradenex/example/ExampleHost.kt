/*
 * Runs the example host under Robolectric, the SDK's Android host here (started by start.sh, with
 * -Dtest=ExampleHost; not part of the test suite). It opens ExampleHostActivity against the server
 * replacement at -Dexample.baseUrl, calls the e-contract, OTP and face-scan entry points, and
 * prints each screen it reaches and what the screen shows. What a user would type comes from
 * -Dexample.phone and -Dexample.code.
 */
package io.bradenex.example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the Android framework, so the SDK's activities, views and preferences run
 * in a plain JVM without a device.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val baseUrl = System.getProperty("example.baseUrl") ?: error("-Dexample.baseUrl is required")
        val intent = Intent(app, ExampleHostActivity::class.java)
            .putExtra(ExampleHostActivity.EXTRA_BASE_URL, baseUrl)
            .putExtra(ExampleHostActivity.EXTRA_LICENCE_KEY, System.getProperty("example.licenceKey", "example-licence-key"))
        // setup() drives create, start and resume, so onCreate has registered the host, the
        // licence key and the base URL before any entry point below is called.
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java, intent).setup().get()
        say("host started against the server replacement at $baseUrl")

        say("BradenexEContractManager.launch(templateVersionID = loan-agreement)")
        host.startEContract("loan-agreement", mapOf("name" to "Mona Adel", "national_id" to "29001011234567",
            "amount" to 50000, "months" to 24))
        follow(host)
        licence()

        say("BradenexOTPManager.launch")
        host.startOtp()
        // When the OTP launch opened no screen, run ends here and the face scan is not tried
        // either.
        val otp = follow(host) ?: return
        val phone = System.getProperty("example.phone", "01001234567")
        type(otp, "et_otp_phone_number", phone)
        val send = otp.findViewById<View>(id("btn_bradenex"))
        // isShown != true covers both a view not found and a hidden one; say returns Unit, so
        // return say(...) prints and leaves run.
        if (send?.isShown != true) return say("the number $phone is not valid: the send button stays hidden")
        say("user presses the send button")
        send.performClick()
        // Gives the send request's reply time to arrive and change the screen before it is
        // printed.
        settle()
        show(otp)
        val code = System.getProperty("example.code").orEmpty()
        val boxes = otp.findViewById<ViewGroup>(id("otp_view"))
        if (code.isNotEmpty() && boxes?.isShown != true) say("no code screen was reached, so the code $code is not typed")
        if (code.isNotEmpty() && boxes?.isShown == true) {
            say("user types the code $code")
            // Character i goes into box i: code 1234 over six boxes fills the first four;
            // getChildAt gives null past the last box, so extra characters are dropped.
            code.forEachIndexed { i, c -> (boxes.getChildAt(i) as? EditText)?.setText(c.toString()) }
            settle()
            show(otp)
        }
        licence()

        say("BradenexFaceScanManager.launch(eContract = false)")
        host.startFaceScan()
        follow(host)
    }

    /** Starts each screen the SDK opened and prints it; returns the last one. */
    private fun follow(host: Activity): Activity? {
        var last: Activity? = null
        while (true) {
            // nextStartedActivity takes the intent off its queue, so each is built once; the
            // application's queue is read before the host's, and the loop ends when both are
            // empty.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(host).nextStartedActivity ?: break
            // The class comes from the intent's explicit component and the screen gets that same
            // intent, so its extras arrive; an intent without a component throws here.
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
            settle()
            show(screen)
            last = screen
        }
        return last
    }

    private fun show(screen: Activity) {
        val shown = mutableListOf<String>()
        fun walk(v: View) {
            // Returning before the recursion also skips every child of a hidden view.
            if (!v.isShown) return
            // EditText is tested before TextView because it is one; an empty field shows its hint,
            // and a WebView shows the data of its last loadDataWithBaseURL, else of loadData.
            when (v) {
                is EditText -> shown += "[${v.text.ifEmpty { v.hint ?: "" }}]"
                is TextView -> if (v.text.isNotBlank()) shown += "\"${v.text}\""
                is WebView -> shadowOf(v).run { lastLoadDataWithBaseURL?.data ?: lastLoadData?.data }?.let { shown += "page: $it" }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(screen.window.decorView)
        println("[screen] ${screen.javaClass.simpleName}: ${shown.joinToString("  ").ifEmpty { "(nothing shown)" }}")
    }

    private fun licence() {
        if (LicensePrefsManager(app).getToken() == null) {
            say("the licence server refused the key: no session token, so the flow stops here " +
                "(tries begin behind the licence, see the README)")
        }
    }

    private fun type(screen: Activity, name: String, text: String) {
        say("user types $text")
        screen.findViewById<EditText>(id(name))!!.setText(text)
    }

    /**
     * Resolves a view id by name in the app's package; gives 0 when the name is unknown.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** Runs the main looper while the server's replies arrive on other threads. */
    private fun settle() {
        // 40 rounds of 25 ms wait about one second in all; a slower reply is not yet on the screen
        // printed next.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    private fun say(what: String) = println("[host] $what")
}
