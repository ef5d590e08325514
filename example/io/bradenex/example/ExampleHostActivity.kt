/*
 * The example host: an Activity that does a host app's part and no more. It hands the SDK its
 * licence key and the server's URL, marks itself as the host (so the SDK never finishes it), and
 * calls the SDK's entry points.
 */
package io.bradenex.example

import android.app.Activity
import android.os.Bundle
import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.econtract.BradenexEContractManager
import io.bradenex.mobile.android.sdk.feature.face.detection.BradenexFaceScanManager
import io.bradenex.mobile.android.sdk.feature.license.BradenexLicenseManager
import io.bradenex.mobile.android.sdk.feature.otp.BradenexOTPManager
import io.bradenex.mobile.android.sdk.ui.SdkActivityTracker

class ExampleHostActivity : Activity() {

    private val baseUrl get() = intent.getStringExtra(EXTRA_BASE_URL)
    private val licenceKey get() = intent.getStringExtra(EXTRA_LICENCE_KEY)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkActivityTracker.setHost(this)
        BradenexLicenseManager.initLicense(this, licenceKey)
        BradenexEKYCConfiguration.baseUrl = baseUrl
    }

    fun startEContract(templateVersionID: String, variables: Map<String, Any>) =
        BradenexEContractManager.launch(
            this,
            baseUrl = baseUrl,
            apiKey = licenceKey,
            faceMatchingBaseUrl = baseUrl,
            faceMatchingApiKey = licenceKey,
            templateVersionID = templateVersionID,
            variables = variables,
        )

    fun startOtp() = BradenexOTPManager.launch(this)

    fun startFaceScan() = BradenexFaceScanManager.launch(this, false)

    companion object {
        const val EXTRA_BASE_URL = "base_url"
        const val EXTRA_LICENCE_KEY = "licence_key"
    }
}
