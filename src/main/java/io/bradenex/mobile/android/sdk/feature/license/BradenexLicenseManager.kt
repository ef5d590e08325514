/*
 * Saves the SDK's license API keys from plain static calls by fetching LicensePrefsManager from
 * the application's Hilt singleton graph through LicensePrefsEntryPoint.
 */
package io.bradenex.mobile.android.sdk.feature.license

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager

class BradenexLicenseManager {
    companion object {

        fun initLicense(context: Context, apiKey: String) {
            val entryPoint = EntryPointAccessors.fromApplication(
                context, LicensePrefsEntryPoint::class.java
            )
            val prefsManager = entryPoint.preferences()
            // clear() is called before the new key is saved, and initEContractLicense skips this
            // step.
            prefsManager.clear()
            prefsManager.saveApiKey(apiKey)
        }

        fun initEContractLicense(context: Context, apiKey: String? = null) {
            val entryPoint = EntryPointAccessors.fromApplication(
                context, LicensePrefsEntryPoint::class.java
            )
            val prefsManager = entryPoint.preferences()
            // The key defaults to null, and that null is passed on unchanged.
            prefsManager.saveApiKeyEContract(apiKey)
        }

    }
}
