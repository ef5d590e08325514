package io.bradenex.mobile.android.sdk.network.api

/**
 * Turns a licence key into a session token with the licence server, or reuses a stored one.
 */
interface LicenseRepository {
    suspend fun init(apiKey: String?, token: String?): InitResult

    suspend fun init(): InitResult
}
