package io.bradenex.mobile.android.sdk.data

/**
 * The face video recorded for the e-contract, kept for the step that submits it for matching.
 */
object FaceEContractConfiguration {
    var file: String? = null
        private set

    fun setNewFile(path: String) {
        file = path
    }
}
