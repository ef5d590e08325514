/*
 * Draws a camera framing mask: a solid outer color over the whole view, with an oval cut out of it
 * and a gradient-stroked border around that oval. onSizeChanged derives the oval and frame
 * rectangles from the view size. dispatchDraw repaints the mask and border with the current border
 * color, which setBorderColor and setFaceDetected switch between the default and success colors
 * before invalidating. startAnim and getAnimProgress keep up to two timed progress values keyed by
 * index.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

import io.bradenex.mobile.android.sdk.ui.R

class FaceViewShape : View {
    private lateinit var mPaint: Paint
    private  var mDefaultBorderColor: Int = 0
    private  var mSuccessColor: Int = 0
    private  var mOuterColor: Int = 0
    private lateinit var mSuccess: Paint
    private  var mBorderColor: Int = 0
    /**
     * PADDING is computed once from the starting STROKE_WIDTH, and the paints read STROKE_WIDTH
     * only in init, so assigning it later changes neither.
     */
    var STROKE_WIDTH: Float = 16f
    var PADDING: Float = STROKE_WIDTH / 2
    private var clearPaint: Paint? =  null
    var frameAspectRatio = 0.7f  // width / height (tall rectangle)
    /**
     * Share of the view width taken by the frame; onSizeChanged reads it and frameAspectRatio, so
     * new values apply at the next size change.
     */
    var frameWidthPercent = 0.8f
    /**
     * Both rects stay null until onSizeChanged runs, and dispatchDraw and drawTextArea dereference
     * mOuter with !!, so they need a view that has been given a size.
     */
    private var mOuter: RectF? = null
    private var mScanning: RectF? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Every constructor calls this; setWillNotDraw(false) keeps the View from skipping onDraw.
     */
    fun init() {
        setWillNotDraw(false)

        var customTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.gilroy_bold);

        mOuterColor = context.getColor(R.color.bradenex_daynight_camera_outer_color)
        mDefaultBorderColor = context.getColor(R.color.bradenex_daynight_camera_frame_border)
        mSuccessColor = context.getColor(R.color.bradenex_daynight_camera_frame_border_success)
        // The border starts at the default color until setBorderColor or setFaceDetected replaces
        // it.
        mBorderColor = mDefaultBorderColor

        textPaint = TextPaint().apply {
            setColor(Color.BLACK)
            setTypeface(customTypeface)
            setLetterSpacing(0.03f)
            setTextAlign(Paint.Align.CENTER)
            setTextSize(40f)
            setAntiAlias(true)
            setDither(true)
        }

        textBGPaint = Paint().apply {
            setStyle(Paint.Style.FILL)
            setColor(Color.WHITE)
            setAlpha(230) // slightly transparent (0-255)
            setAntiAlias(true)
        }


        // mPaint takes its color from the shader set in dispatchDraw, not from a color field.
        mPaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            pathEffect = DashPathEffect(floatArrayOf(0f, -1.5f, 4.8f), 0f)
        }

        // mSuccess strokes with the solid success color, with no dash effect or shader.
        mSuccess = Paint()
        mSuccess.apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = mSuccessColor
        }

        // CLEAR erases the destination pixels wherever the oval is filled, which removes the outer
        // color inside the frame.
        clearPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            isDither = true
            isAntiAlias = true
            strokeWidth = STROKE_WIDTH
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }


    /**
     * A new gradient is built on each draw, so a changed mBorderColor shows at the next
     * invalidate; it runs from view point (0,0) to (oval width, oval height), from the border
     * color to a fixed second color.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val ovalWidth = mOuter!!.width()
        val gradient: Shader =
            LinearGradient(0f, 0f, ovalWidth, mOuter!!.height(), mBorderColor, -0x333334, Shader.TileMode.CLAMP)
        mPaint.shader = gradient
        // Order matters: fill the canvas, clear the oval, then stroke its edge; clearing after the
        // stroke would erase part of the border.
        canvas.drawColor(mOuterColor)
        canvas.drawOval(mOuter!!, clearPaint!!)
        canvas.drawOval(mOuter!!, mPaint)
        // Children are drawn after the mask, so they appear on top of it.
        super.dispatchDraw(canvas)
    }


    /**
     * Start times in milliseconds for each index, where null means no start is recorded; only
     * indexes 0 and 1 exist, and any other index throws.
     */
    val animStartTimes = arrayOfNulls<Long>(2)
    val animLength = 2000


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun startAnim(cellIndex: Int) {
        animStartTimes[cellIndex] = System.currentTimeMillis()
        animating = true
        invalidate()
    }

    /**
     * Progress is elapsed time over 2000 ms, so 500 ms after startAnim gives 0.25. Above 1 the
     * start is reset to null and 1 is returned; with no recorded start, start is 0, elapsed time
     * is the whole clock value, and the result is 1.
     */
    fun getAnimProgress(cellIndex: Int): Float {
        val start = if (animStartTimes[cellIndex] == null) 0L else animStartTimes[cellIndex]!!
        val now = System.currentTimeMillis()
        val diff = now - start
        val progress = diff / animLength.toFloat()

        if (progress > 1) {
            animStartTimes[cellIndex] = null
            return 1f
        }
        return progress
    }

    private lateinit var textPaint: TextPaint
    var animating = false
    private lateinit var textBGPaint: Paint

    /**
     * Centers the text 40 px above the oval top, on a white rounded box at least 100 dp wide, with
     * 20 dp padding on each side and 16 dp corners.
     */
    private fun drawTextArea(canvas: Canvas, text: String) {
        val textX = mOuter!!.centerX()
        val textY = mOuter!!.top - 40f

        // Measure
        val minimumW: Float = TypedValue.applyDimension( 
            TypedValue.COMPLEX_UNIT_DIP,
            100f,
            context.resources.displayMetrics
        )
        val textWidth = textPaint.measureText(text).coerceAtLeast(minimumW)
        val textHeight = textPaint.descent() - textPaint.ascent()
        // Distance from the box center to the baseline that centers the glyphs vertically: an
        // ascent of -30 and a descent of 10 give a height of 40 and an offset of 10.
        val textOffset = (textHeight / 2) - textPaint.descent()

        // Compute background rect coordinates
        val left = textX - textWidth / 2
        val top = textY - textHeight / 2
        val right = left + textWidth
        val bottom = top + textHeight

        val radius = TypedValue.applyDimension( 
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        )

        // Add padding
        val padding = TypedValue.applyDimension( 
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            context.resources.displayMetrics
        )

        val bgRect = RectF(left, top, right, bottom)
        // A negative inset grows the rect by the padding on every side.
        bgRect.inset(-padding, -padding)

        // Draw rounded rect with transparency
        canvas.drawRoundRect(bgRect, radius, radius, textBGPaint)
        canvas.drawText(text, bgRect.centerX(), bgRect.centerY() + textOffset  , textPaint)
    }

     override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
         super.onSizeChanged(w, h, oldw, oldh)

         // For w=1000, frameWidth=800, frameHeight is about 1143 and frameLeft=100; the top sits
         // at 15% of h.
         val frameWidth = w * frameWidthPercent
         val frameHeight = frameWidth / frameAspectRatio

         val frameLeft = (w - frameWidth) / 2f
         val frameTop = h * 0.15f

         // Insetting by PADDING (half the stroke) keeps the stroke, which is centered on the oval
         // edge, inside mScanning.
         mOuter = RectF(
             frameLeft + PADDING,
             frameTop + PADDING,
             frameLeft + frameWidth - PADDING,
             frameTop + frameHeight - PADDING)

         mScanning = RectF(frameLeft, frameTop, frameLeft + frameWidth, frameTop + frameHeight)
     }

    /**
     * Only the gradient start color changes, and the next dispatchDraw picks it up.
     */
    fun setBorderColor(@ColorInt color: Int) {
        mBorderColor = color
        invalidate()
    }

    /**
     * Restores the default border color.
     */
    fun setBorderColor()
    {
        mBorderColor = mDefaultBorderColor
        invalidate()
    }

    /**
     * True selects the success color and false the default color.
     */
    fun setFaceDetected(isDetected: Boolean) {
        if (isDetected)
            setBorderColor(mSuccessColor)
        else
            setBorderColor(mDefaultBorderColor)
    }


    /**
     * Returns the frame without the stroke padding, or null before the first onSizeChanged.
     */
    fun getScanningRect(): RectF? {
        return mScanning
    }
}
