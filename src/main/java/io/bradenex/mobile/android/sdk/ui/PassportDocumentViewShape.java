/*
 * Sets up the document frame overlay with passport proportions. Each constructor first runs the
 * base initialisation, which leaves the ID card ratio, and then overwrites the ratio with 1.42 and
 * the width fraction with 0.9. Because the view has no size yet, the setters only store these
 * values, and the rectangles are built on the first size change.
 */
package io.bradenex.mobile.android.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Preconfigured {@link DocumentIDViewShape} using passport frame proportions.
 */
public class PassportDocumentViewShape extends DocumentIDViewShape {

    /**
     * A 1000-pixel-wide view gives a window 900 wide and about 633.8 high.
     */
    public static final float DEFAULT_ASPECT_RATIO = 1.42f;
    public static final float DEFAULT_FRAME_WIDTH_PERCENT = 0.9f;

    public PassportDocumentViewShape(Context context) {
        super(context);
        applyPassportDefaults();
    }

    public PassportDocumentViewShape(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyPassportDefaults();
    }

    public PassportDocumentViewShape(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyPassportDefaults();
    }

    public PassportDocumentViewShape(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyPassportDefaults();
    }

    private void applyPassportDefaults() {
        setFrameAspectRatio(DEFAULT_ASPECT_RATIO);
        setFrameWidthPercent(DEFAULT_FRAME_WIDTH_PERCENT);
    }
}
