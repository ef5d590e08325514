package io.bradenex.mobile.android.sdk.feature.face.detection.preference

import android.content.Context
import android.util.Size

/**
 * Camera settings a host app may keep in the SDK's "bradenex_camera" preferences.
 */
object PreferenceUtils {
    private const val PREFS = "bradenex_camera"

    /**
     * The analysis frame size stored for a lens under "camerax_target_resolution_<lensFacing>" as
     * "WIDTHxHEIGHT", or null (nothing or an unreadable value stored) to let the camera choose.
     */
    fun getCameraXTargetResolution(context: Context, lensFacing: Int): Size? {
        val value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString("camerax_target_resolution_$lensFacing", null) ?: return null
        return try {
            Size.parseSize(value)
        } catch (e: NumberFormatException) {
            null
        }
    }
}
