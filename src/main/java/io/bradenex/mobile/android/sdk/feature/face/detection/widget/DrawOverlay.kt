/*
 * Draws a single red stroked rectangle over the view. A caller passes a box through
 * setObjectBoundingBox, which either maps it from image to view coordinates or keeps it unchanged,
 * then invalidates so onDraw paints it; clear removes it.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DrawOverlay(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    private var faceBoundingBox: RectF? = null
    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setObjectBoundingBox(
        objectBox: RectF?,
        imageWidth: Float,
        imageHeight: Float,
        previewWidth: Float,
        previewHeight: Float,
        isMirrored: Boolean = false,
        processBounds: Boolean = false
    ) {
        faceBoundingBox = null
        if (objectBox != null && processBounds) {
            val viewW = width.toFloat()
            val viewH = height.toFloat()

            // Each axis scales on its own: a 480x640 image on a 1080x1440 view gives scaleX 2.25
            // and scaleY 2.25, so a box left edge of 100 maps to 225.
            val scaleX = viewW / imageWidth
            val scaleY = viewH / imageHeight

            val matrix = Matrix().apply {
                preScale(scaleX, scaleY)
                // Mirroring maps x to viewW minus x times scaleX, so with viewW 1080 that left
                // edge of 225 lands at 855.
                if (isMirrored) {
                    postScale(-1f, 1f)     // flip horizontally
                    postTranslate(viewW, 0f) // move back to visible area
                }
            }

            // Copying leaves the caller's RectF as it was, and mapRect stores the bounds of the
            // mapped corners, so left stays below right after the flip.
            faceBoundingBox = RectF(objectBox).also { matrix.mapRect(it) }
        } else {
            // Without processBounds, or for a null box, the value is kept as given, so a null box
            // empties the overlay.
            faceBoundingBox = objectBox
        }
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        faceBoundingBox?.let {
            canvas.drawRect(it, paint)
        }
    }

    fun clear() {
        faceBoundingBox = null
        invalidate()
    }
}
