/*
 * Offers one static entry point that starts the OTP flow at the phone-entry screen.
 */
package io.bradenex.mobile.android.sdk.feature.otp

import android.content.Context
import io.bradenex.mobile.android.sdk.feature.otp.phone.OTPPhoneActivity

class BradenexOTPManager {

    companion object {
        fun launch(context: Context) {
            OTPPhoneActivity.launch(context)
        }
    }
}
