package io.bradenex.mobile.android.sdk.network.api

/**
 * Outcome of starting a licensed session: the session token (null when none was granted), the
 * server's next step and the documents the licence supports.
 */
data class InitResult(
    val token: String?,
    val next: String?,
    val supportedDocuments: List<String>?,
)
