/*
 * Reads the device details that go with a session's non-biometric data.
 */
package io.bradenex.mobile.android.sdk.data

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

fun getOSVersion(): String = Build.VERSION.RELEASE

fun getDeviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

fun getDeviceIdentifier(context: Context): String? =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

/**
 * The SSID without its quotes, or null when it can't be read (no Wi-Fi, or no permission).
 */
fun getConnectedWifiSsid(context: Context): String? = try {
    val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    @Suppress("DEPRECATION")
    wifi.connectionInfo?.ssid?.removeSurrounding("\"")?.takeUnless { it == WifiManager.UNKNOWN_SSID }
} catch (e: SecurityException) {
    null
}

fun getTelephoneProviderName(context: Context): String? =
    (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
        ?.networkOperatorName?.takeIf { it.isNotBlank() }

/**
 * True when the build is signed with test keys or an su binary is present.
 */
fun isDeviceRooted(context: Context): Boolean {
    if (Build.TAGS?.contains("test-keys") == true) return true
    return listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
        .any { File(it).exists() }
}
