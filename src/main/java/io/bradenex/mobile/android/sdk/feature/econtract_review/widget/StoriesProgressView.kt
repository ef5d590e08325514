/*
 * A row of equal segments, one per story (a contract section): each showNext fills the next
 * segment, so the row shows how far the reader has come.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.bradenex.mobile.android.sdk.feature.econtract_review.R

class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val filledColor = ContextCompat.getColor(context, R.color.bradenex_daynight_main)
    private val emptyColor = ColorUtils.setAlphaComponent(filledColor, 0x40)
    private val gap = (4 * resources.displayMetrics.density).toInt()

    /**
     * How many segments are filled.
     */
    var shown = 0
        private set

    fun setStoriesCount(count: Int) {
        removeAllViews()
        shown = 0
        repeat(count) { index ->
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (index > 0) params.marginStart = gap
            addView(View(context).apply { setBackgroundColor(emptyColor) }, params)
        }
    }

    /**
     * Past the last segment it changes nothing.
     */
    fun showNext() {
        if (shown < childCount) getChildAt(shown++).setBackgroundColor(filledColor)
    }
}
