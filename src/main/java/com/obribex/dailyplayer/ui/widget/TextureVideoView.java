/*
 * TextureView that maps a video frame of a known size onto the view with a matrix. The frame is
 * scaled to cover the whole view and aligned to the centre, top or bottom.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureVideoView extends TextureView {
    private float videoWidth, videoHeight;

    private ScaleType scaleType;

    public TextureVideoView(Context context) {
        super(context);
        initScaleType();
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScaleType();
    }

    private void initScaleType(){
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * The matrix first undoes the frame stretched to the view size (preScale by video over view
     * size), then scales about the centre by the larger ratio so the view is covered. For example,
     * a 1080x1920 view with a 1920x1080 video gives ratios 0.5625 and about 1.78, so scale 1.78
     * and the sides are cropped. It divides by both view and video sizes, so both must be
     * non-zero.
     */
    private void updateTransform() {
        float scaleX = getWidth() / videoWidth;
        float scaleY = getHeight() / videoHeight;

        Matrix matrix = new Matrix();
        float scale = Math.max(scaleX, scaleY);
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        matrix.preScale(videoWidth / getWidth(), videoHeight / getHeight());
        matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        // TOP shifts the scaled frame down by half its overflow so its top edge meets the view's
        // top, and BOTTOM shifts it up by the same amount. For example, a scaled height of 2400 in
        // a 1920 view moves by 240.
        if (scaleType == ScaleType.TOP) {
            matrix.postTranslate(0, (videoHeight * scale - getHeight()) / 2);
        } else if (scaleType == ScaleType.BOTTOM) {
            matrix.postTranslate(0, (getHeight() - videoHeight * scale) / 2);
        }
        setTransform(matrix);
    }

    /**
     * The transform is recomputed only here. Setting a scale type or resizing the view takes
     * effect on the next call.
     */
    public void setVideoSize(float videoWidth, float videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        updateTransform();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public enum ScaleType {
        CENTER_CROP, TOP, BOTTOM
    }
}
