/*
 * ConstraintLayout clipped to a rounded rectangle: its background (and any tint set on it) and its
 * children are cut at corners of the layout's app:cornerRadius.
 */
package io.bradenex.mobile.android.sdk.ui.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import io.bradenex.mobile.android.sdk.ui.R

class RoundableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f

    init {
        context.withStyledAttributes(attrs, R.styleable.RoundableConstraintLayout, defStyleAttr) {
            cornerRadius = getDimension(R.styleable.RoundableConstraintLayout_cornerRadius, 0f)
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
