/*
 * Shared base for OTP screens that keeps an overridable theming hook on the business-state-aware
 * activity.
 */
package io.bradenex.mobile.android.sdk.feature.otp

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import io.bradenex.mobile.android.sdk.ui.AbstractBusinessStateAwareActivity

abstract class OTPCommonActivity<V : ViewBinding> : AbstractBusinessStateAwareActivity<V>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Does nothing by default; subclasses override it to apply colors.
     */
    override fun setThemeColoring() {
    }

}
