package io.bradenex.mobile.android.sdk.data

/**
 * Process-wide settings of the e-contract flow, written by BradenexEContractManager.launch and
 * read by each step.
 */
object BradenexEContractConfiguration {
    var apiKey: String? = null
    var baseUrl: String? = null
    var faceMatchingBaseUrl: String? = null
    var faceMatchingApiKey: String? = null
    var eKYCSessionID: String? = null
    var templateVersionID: String = ""
    var variables: Map<String, Any>? = null
}
