/*
 * Entry point of the e-contract's OTP step: the phone OTP flow, whose verified next step is the
 * signature.
 */
package io.bradenex.mobile.android.sdk.feature.econtract.otp

import android.content.Context
import io.bradenex.mobile.android.sdk.feature.otp.BradenexOTPManager

class BradenexEContractOTPManager {
    companion object {
        fun launch(context: Context) {
            BradenexOTPManager.launch(context)
        }
    }
}
