/*
 * The document frame views: after layout, the frame's aspect ratio and width percent give the
 * scanning rect (ID card by default, passport proportions in PassportDocumentViewShape), and the
 * border colour follows setBorderColor.
 */
package io.bradenex.mobile.android.sdk.ui

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DocumentViewShapeTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun idCardFrameFollowsRatioAndWidthAfterLayout() {
        val view = DocumentIDViewShape(context)
        assertEquals(Rect(), view.scanningRect)

        // 90% of 1000 px wide at 1.5857725, its top at 12% of the height.
        layOut(view)
        assertEquals(Rect(50, 240, 950, 808), view.scanningRect)
        // Widths above 100% are clamped; ratios of zero or below are ignored.
        view.setFrameWidthPercent(1.2f)
        view.setFrameAspectRatio(0f)
        assertEquals(Rect(0, 240, 1000, 871), view.scanningRect)
        view.setFrameAspectRatio(2f)
        assertEquals(Rect(0, 240, 1000, 740), view.scanningRect)
    }

    @Test
    fun passportFrameHasItsOwnRatio() {
        val view = PassportDocumentViewShape(context)
        layOut(view)
        assertEquals(Rect(50, 240, 950, 874), view.scanningRect)
    }

    @Test
    fun borderColourChangesAndResetsToTheSdkColour() {
        val view = DocumentIDViewShape(context)
        val sdkBorder = context.getColor(R.color.bradenex_daynight_camera_frame_border)
        assertEquals(sdkBorder, borderColor(view))

        view.setBorderColor(Color.GREEN)
        assertEquals(Color.GREEN, borderColor(view))
        view.setBorderColor()
        assertEquals(sdkBorder, borderColor(view))
    }

    private fun layOut(view: View) {
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 2000)
    }

    /** The colour the border is drawn with (the view keeps it private). */
    private fun borderColor(view: DocumentIDViewShape) =
        DocumentIDViewShape::class.java.getDeclaredField("mBorderColor").apply { isAccessible = true }.getInt(view)
}
