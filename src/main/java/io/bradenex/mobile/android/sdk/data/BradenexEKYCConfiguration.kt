package io.bradenex.mobile.android.sdk.data

/**
 * Process-wide settings of the eKYC flows: the server's base URL, the session's documents, and
 * the phone number that the OTP step verified.
 */
object BradenexEKYCConfiguration {
    var baseUrl: String? = null
    var supportedDocuments: List<String>? = null
    var selectedDocumentType: String? = null
    var documentType: String? = null

    private var phoneNumber: String? = null

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun getPhoneNumber(): String? = phoneNumber
}
