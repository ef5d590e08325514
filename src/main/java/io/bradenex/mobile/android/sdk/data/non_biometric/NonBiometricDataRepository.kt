/*
 * Collects a device and session snapshot (OS version, device identifier, Wi-Fi SSID, carrier name,
 * model and root status) together with the caller's phone number and coordinates, then submits it
 * through the injected API. The token comes from the CoreRepository base, which is built with the
 * same license prefs manager, so a token must be stored before submitting.
 */
package io.bradenex.mobile.android.sdk.data.non_biometric

import android.content.Context
import io.bradenex.mobile.android.sdk.data.CoreRepository
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.getConnectedWifiSsid
import io.bradenex.mobile.android.sdk.data.getDeviceIdentifier
import io.bradenex.mobile.android.sdk.data.getDeviceModel
import io.bradenex.mobile.android.sdk.data.getOSVersion
import io.bradenex.mobile.android.sdk.data.getTelephoneProviderName
import io.bradenex.mobile.android.sdk.data.isDeviceRooted
import io.bradenex.mobile.android.sdk.data.non_biometric.api.NonBiometricDataAPI
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import javax.inject.Inject

class NonBiometricDataRepository @Inject constructor(
    private val api: NonBiometricDataAPI,
    private val prefsManager: LicensePrefsManager
    ) : CoreRepository(prefsManager) {
        /**
         * If getToken() returns null, the !! throws before any request is built. Coordinates are
         * converted to Float and null stays null, so 12.5 becomes 12.5f.
         */
        suspend fun submitNonBiometricData(remoteErrorEmitter: RemoteErrorEmitter, context: Context, phoneNumber: String?, latitude: Double?, longitude: Double?) {
            // Fields left out of the request keep their defaults
            val request = SubmitNonBiometricDataRequest(
                token = getToken()!!,
                osVersion = getOSVersion(),
                deviceIdentifier = getDeviceIdentifier(context),
                ssid = getConnectedWifiSsid(context),
                telecomProviderName = getTelephoneProviderName(context),
                deviceModel = getDeviceModel(),
                longitude = longitude?.toFloat(),
                latitude = latitude?.toFloat(),
                isJailbroken = isDeviceRooted(context),
                phone = phoneNumber
            )
            // The API call runs inside safeApiCall with the caller's emitter, and this method
            // returns nothing itself.
            safeApiCall(remoteErrorEmitter) { api.submitSessionNonBiometricData(request = request) }
        }
}
