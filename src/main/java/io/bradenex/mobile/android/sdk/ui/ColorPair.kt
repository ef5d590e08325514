/*
 * Returns night in night mode when it is set, else day; leaving out night makes both the same.
 */
package io.bradenex.mobile.android.sdk.ui

import android.content.Context
import io.bradenex.mobile.android.sdk.ui.extentions.isNight

data class ColorPair(private val day: Int?, private val night: Int? = day) {

    fun value(context: Context) : Int? {
        return if (context.isNight() && night != null) night else day
    }
}
