/*
 * Base of the OTP activities. Once setShouldExit(true) is set, the back action (the system back
 * and the toolbar's close, which BaseCommonActivity routes to it) leaves the SDK's flow: every SDK
 * screen that SdkActivityTracker holds finishes, and the host app comes back. Otherwise back acts
 * as usual.
 */
package io.bradenex.mobile.android.sdk.feature.otp.email

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import io.bradenex.mobile.android.sdk.feature.otp.OTPCommonActivity
import io.bradenex.mobile.android.sdk.ui.SdkActivityTracker

abstract class AbstractUiStateActivity<V : ViewBinding> : OTPCommonActivity<V>() {

    private val exitCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            SdkActivityTracker.finishAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, exitCallback)
    }

    fun setShouldExit(shouldExit: Boolean) {
        exitCallback.isEnabled = shouldExit
    }
}
