/*
 * Starts an e-contract flow by setting up the license, storing the caller's settings in the shared
 * BradenexEContractConfiguration, and then driving every later screen from NotificationManager's
 * string state. Each step reports its result string through NotificationManager. The single
 * observer installed here turns that string into a BusinessState and launches the matching screen
 * from the Activity passed to launch. launch must run before any step, so that the configuration
 * and the observer exist.
 */
package io.bradenex.mobile.android.sdk.econtract

import android.app.Activity
import androidx.lifecycle.Observer
import io.bradenex.mobile.android.sdk.data.BradenexEContractConfiguration
import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.feature.econtract.otp.BradenexEContractOTPManager
import io.bradenex.mobile.android.sdk.feature.econtract_review.EContractReviewActivity
import io.bradenex.mobile.android.sdk.feature.face.detection.BradenexFaceScanManager
import io.bradenex.mobile.android.sdk.feature.license.BradenexLicenseManager
import io.bradenex.mobile.android.sdk.feature.payment_verification.PaymentVerificationManager
import io.bradenex.mobile.android.sdk.feature.submit_progress.econtract.ESubmitProgressActivity
import io.bradenex.mobile.android.sdk.ui.NotificationManager

/**
 * It would launch the e_contract's first step
 * @param baseUrl REQUIRED
 * @param apiKey REQUIRED
 * @param eKYCSessionID NULLABLE
 * @param faceMatchingApiKey NULLABLE
 * @param faceMatchingBaseUrl NULLABLE
 * @param variables NULLABLE Initial template variables, pass EMPTY map if there's no variables
 * @param templateVersionID REQUIRED
 * */
class BradenexEContractManager {
    companion object {
        fun launch(
            context: Activity,
            baseUrl: String? = null,
            apiKey: String? = null,
            faceMatchingBaseUrl: String? = null,
            faceMatchingApiKey: String? = null,
            eKYCSessionID: String? = null,
            templateVersionID: String,
            variables: Map<String, Any>? = mutableMapOf(),
        ) {
            BradenexLicenseManager.initEContractLicense(context, apiKey)
            // Every value is overwritten on each launch, nulls included, so settings from an
            // earlier launch never carry over.
            BradenexEContractConfiguration.apply {
                this.apiKey = apiKey
                this.baseUrl = baseUrl
                this.faceMatchingBaseUrl = faceMatchingBaseUrl
                this.faceMatchingApiKey = faceMatchingApiKey
                this.eKYCSessionID = eKYCSessionID
                this.templateVersionID = templateVersionID
                this.variables = variables
            }
            // The licence and OTP calls read the eKYC base URL: the e-contract's steps use its server.
            BradenexEKYCConfiguration.baseUrl = baseUrl
            // Drops observers left by an earlier launch, so a repeated launch does not open each
            // screen once per registration.
            NotificationManager.notificationLiveData.removeAllObservers()
            // Seeds the notification state with the review result string before the observer is
            // attached.
            NotificationManager.updateState(EContractStateViewModel.BusinessState.REVIEW.name)
            // observeForever ties the observer to no lifecycle. It stays registered, holding the
            // launching Activity, until the FINISHED branch removes it, the next notification finds
            // that Activity destroyed, or a later launch clears all observers.
            NotificationManager.notificationLiveData.observeForever(
                object : Observer<String?> {
                    override fun onChanged(value: String?) {
                        // A destroyed host ends the flow: no screen opens from it any more.
                        if (context.isDestroyed) {
                            NotificationManager.notificationLiveData.removeObserver(this)
                            return
                        }
                        // A null value, a step with no next one, selects FINISHED, whose name is
                        // null. Any string that stateFromResultString does not match throws
                        // IllegalStateException inside onChanged. For example, "pay" maps to
                        // PAYMENT and opens payment verification.
                        when (
                            value?.let {
                                EContractStateViewModel.BusinessState.stateFromResultString(it)
                            } ?: EContractStateViewModel.BusinessState.FINISHED
                        ) {
                            // Besides a destroyed host, this is the only way the observer is
                            // unregistered, so after it later notifications no longer launch
                            // screens.
                            EContractStateViewModel.BusinessState.FINISHED -> {
                                NotificationManager.notificationLiveData.removeObserver(this)
                            }
                            EContractStateViewModel.BusinessState.REVIEW -> {
                                EContractReviewActivity.launch(context)
                            }
                            EContractStateViewModel.BusinessState.PAYMENT -> {
                                PaymentVerificationManager.launch(context)
                            }
                            EContractStateViewModel.BusinessState.FACE_MATCH -> {
                                BradenexFaceScanManager.launch(context, true)
                            }
                            EContractStateViewModel.BusinessState.PROGRESS -> {
                                ESubmitProgressActivity.launch(context)
                            }
                            EContractStateViewModel.BusinessState.OTP -> {
                                BradenexEContractOTPManager.launch(context)
                            }
                            EContractStateViewModel.BusinessState.SIGN -> Unit // TODO Implement Signature Implementation
                        }
                    }
                },
            )
        }
    }
}
