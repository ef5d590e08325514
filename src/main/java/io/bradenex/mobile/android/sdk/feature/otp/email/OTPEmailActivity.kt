/*
 * Hilt-injected activity built on a generic base activity that is typed by
 * ActivityOtpEmailBinding, overriding the base's hooks for registering a step-state flow listener
 * and for inflating that binding.
 */
package io.bradenex.mobile.android.sdk.feature.otp.email

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.bradenex.mobile.android.sdk.feature.otp.databinding.ActivityOtpEmailBinding

/**
 * Hilt needs this annotation to inject into an Android activity.
 */
@AndroidEntryPoint
internal class OTPEmailActivity: Hilt_OTPEmailActivity<ActivityOtpEmailBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun registerStepStateFlowListener() {
        TODO("Not yet implemented")
    }

    override fun inflateBinder(): ActivityOtpEmailBinding {
        TODO("Not yet implemented")
    }
}
