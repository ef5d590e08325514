/*
 * Draws a full-view tinted overlay with a rounded, see-through window and a gradient border,
 * marking where a document should be held for the camera. The window's size comes from a width
 * fraction of the view and an aspect ratio, and updateFrameRects turns these into two rectangles
 * whenever the view is resized or either setter runs after layout. dispatchDraw paints the
 * overlay, erases the window, strokes its outline and then lets child views draw above it. Callers
 * read the window back in whole pixels through getScanningRect.
 */
package io.bradenex.mobile.android.sdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class DocumentIDViewShape extends View {

    public static final float ASPECT_RATIO_ID_CARD = 1.5857725f;
    private static final float MIN_FRAME_WIDTH_PERCENT = 0.5f;
    private static final float MAX_FRAME_WIDTH_PERCENT = 1.0f;
    float STROKE_WIDTH = 16f;
    /**
     * Half the stroke width, because a stroke is centred on its path; insetting the outline by
     * this keeps the stroke's outer edge on the scanning rectangle.
     */
    float PADDING = STROKE_WIDTH / 2f;
    /**
     * Corner radius as a fraction of the outline's height.
     */
    float CORNER_MULTIPLIER = 0.0588f;
    private Paint clearPaint;
    float frameAspectRatio = ASPECT_RATIO_ID_CARD;
    float frameWidthPercent = 0.9f;
    /**
     * The main rectangle for scanning.
     */
    private RectF mScanning;
    /**
     * The scanning rectangle inset by PADDING on every side; this is the path that is erased and
     * stroked. Both rectangles stay null until the view has a non-zero size.
     */
    private RectF mOuter;
    private Paint mPaint;
    /**
     * mBorderColor is the gradient's start colour, while mDefaultBorderColor keeps the resource
     * colour so the no-argument setBorderColor can restore it.
     */
    private int mOuterColor;
    private int mDefaultBorderColor;
    private int mBorderColor;

    public DocumentIDViewShape(Context context) {
        super(context);
        init();
    }

    public DocumentIDViewShape(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DocumentIDViewShape(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DocumentIDViewShape(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        mOuterColor = getContext().getColor(R.color.bradenex_daynight_doc_camera_outer_color);
        mDefaultBorderColor = getContext().getColor(R.color.bradenex_daynight_camera_frame_border);
        mBorderColor = mDefaultBorderColor;

        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        // clearPaint ignores the existing canvas. That way that
        // we can punch the hole, by "painting" it without taking
        // the canvas into consideration
        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        clearPaint.setDither(true);
        clearPaint.setAntiAlias(true);
        clearPaint.setStrokeWidth(STROKE_WIDTH);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // A software layer lets the CLEAR xfermode erase this view's own pixels, so whatever lies
        // behind the view shows through the window.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setFrameAspectRatio(float aspectRatio) {
        // Zero or negative ratios are ignored, which also keeps the height division in
        // updateFrameRects away from zero.
        if (aspectRatio <= 0) return;
        
        this.frameAspectRatio = aspectRatio;
        int w = getWidth();
        int h = getHeight();
        // Before the first layout the size is zero; the rectangles are then built later by
        // onSizeChanged.
        if (w > 0 && h > 0) {
            updateFrameRects(w, h);
        }
        requestLayout();
        invalidate();
    }

    public void setFrameWidthPercent(float widthPercent) {
        // Clamped to the range 0.5 to 1.0, so 0.3 becomes 0.5 and 1.2 becomes 1.0.
        this.frameWidthPercent = Math.max(MIN_FRAME_WIDTH_PERCENT,
                Math.min(MAX_FRAME_WIDTH_PERCENT, widthPercent));
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            updateFrameRects(w, h);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Centres the window horizontally and puts its top at 12% of the view height. For a 1000 by
     * 2000 view at 0.9 and the ID card ratio, the window is 900 wide and about 567.5 high, running
     * from (50, 240) to (950, 807.5); the outline is the same box inset by 8, ending at (942,
     * 799.5).
     */
    private void updateFrameRects(int width, int height) {
        float scanningWidth = width * frameWidthPercent;
        float scanningHeight = scanningWidth / frameAspectRatio;
        float x0 = (width - scanningWidth) / 2;
        float y0 = height * 0.12f;
        mOuter = new RectF(
                x0 + PADDING,
                y0 + PADDING,
                x0 + scanningWidth - PADDING,
                y0 + scanningHeight - PADDING
        );
        mScanning = new RectF(
                x0,
                y0,
                x0 + scanningWidth,
                y0 + scanningHeight
        );
    }

    protected void dispatchDraw(Canvas canvas) {
        // Until the first size is known, only the children are drawn.
        if (null != mOuter && null != mScanning) {
            // The gradient runs diagonally from the view origin across a span equal to the
            // outline's size, from the border colour to light grey, and is clamped past its ends.
            Shader shader = new LinearGradient(
                    0, 0, mOuter.width(), mOuter.height(), mBorderColor, Color.LTGRAY, Shader.TileMode.CLAMP);

            mPaint.setShader(shader);
            canvas.drawColor(mOuterColor);

            Path path = new Path();
            // For an outline 551.5 high this gives a radius of about 32.4.
            final float cornerRadius = CORNER_MULTIPLIER * mOuter.height();
            path.addRoundRect(mOuter, cornerRadius, cornerRadius, Path.Direction.CW);
            // Erasing before stroking keeps the border's inner half from being wiped, and the
            // children come last so they sit on top of the overlay.
            canvas.drawPath(path, clearPaint);
            canvas.drawPath(path, mPaint);

            super.dispatchDraw(canvas);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size is skipped, since it would give an empty window.
        if (w > 0 && h > 0) {
            updateFrameRects(w, h);
        }
    }

    public void setBorderColor(@ColorInt int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setBorderColor() {
        mBorderColor = mDefaultBorderColor;
        invalidate();
    }


    /**
     * Get the location of the scanning frame
     *
     * @return Rectangle.
     */
    public Rect getScanningRect() {
        // Before layout this returns an empty rectangle; after layout it returns the scanning
        // bounds rounded to whole pixels.
        Rect scanningRegion = new Rect();
        if (null != mScanning) {
            mScanning.round(scanningRegion);
        }
        return scanningRegion;
    }
}
