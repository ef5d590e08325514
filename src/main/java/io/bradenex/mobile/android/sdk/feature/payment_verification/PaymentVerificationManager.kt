/*
 * Entry point of the payment step.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification

import android.content.Context

class PaymentVerificationManager {
    companion object {
        /**
         * Takes an Activity context: no new-task flag is added.
         */
        fun launch(context: Context) {
            PaymentVerificationActivity.launch(context)
        }
    }
}
