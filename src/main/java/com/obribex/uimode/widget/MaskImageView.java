/*
 * Draws the image as usual and then, only while the current configuration is in night mode, paints
 * a mask colour over it. The colour and the union flag come from the MaskImageView styleable
 * attributes, defaulting to the uiMode_maskColor resource and to false.
 */
package com.obribex.uimode.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.obribex.uimode.R;

/**
 * An ImageView that lays its mask colour over the image in night mode. With maskUnion the mask
 * covers only the drawn image (its alpha); otherwise the whole view.
 */
public class MaskImageView extends AppCompatImageView {

    private int maskColor;
    private boolean maskUnion;

    public MaskImageView(Context context) {
        this(context, null);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the attributes once at construction, whereas night mode is checked again on every
     * draw.
     */
    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defColor = ContextCompat.getColor(context, R.color.uiMode_maskColor);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskImageView);
        maskColor = a.getColor(R.styleable.MaskImageView_maskColor, defColor);
        maskUnion = a.getBoolean(R.styleable.MaskImageView_maskUnion, false);
        a.recycle();
    }

    private boolean isNight() {
        // Keeps only the night-mode bits of uiMode, so other uiMode flags do not affect the
        // result.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isNight()) return;
        if (maskUnion) {
            // SRC_ATOP paints only where the image already has alpha, so transparent areas stay
            // clear.
            canvas.drawColor(maskColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            // Plain drawColor blends over the whole canvas, empty areas included.
            canvas.drawColor(maskColor);
        }
    }
}
