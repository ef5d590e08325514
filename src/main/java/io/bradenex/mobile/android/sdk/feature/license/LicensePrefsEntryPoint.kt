/*
 * Lets code outside Hilt injection, such as BradenexLicenseManager, fetch the singleton-scoped
 * LicensePrefsManager.
 */
package io.bradenex.mobile.android.sdk.feature.license

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LicensePrefsEntryPoint {
    fun preferences(): LicensePrefsManager
}
