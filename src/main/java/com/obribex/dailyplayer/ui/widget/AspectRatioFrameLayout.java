/*
 * Resizes its measured box to a set width-to-height ratio and, in full-screen mode, scales itself
 * up to cover the screen. onMeasure first measures normally. Unless the mode is fill, no ratio is
 * set or the ratio is within one percent, it then shrinks one side to match the ratio and measures
 * again with exact specs. In full-screen mode it then scales both axes by the same factor about
 * the center, so the box covers the window's content area. setAspectRatio and setResizeMode
 * request layout only when the value changes; setFullScreen does not request layout, so it takes
 * effect on the next measure.
 */
package com.obribex.dailyplayer.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;

import com.selrovel.core.utils.LogUtil2;
import com.selrovel.core.utils.DensityUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AspectRatioFrameLayout extends FrameLayout {


    /**
     * 视频窗口大小形式配置
     * The {@link AspectRatioFrameLayout} will not resize itself if the fractional difference between its default aspect
     * ratio and the aspect ratio of the child is less than this constant.
     */
    private static final float ASPECT_TOLERANCE = 0.01f;

    /**
     * 自适应大小
     */
    public static final int RESIZE_FIT = 0;

    /**
     * 按宽度等比调整，上下有空白
     */
    public static final int RESIZE_FIT_WIDTH = 1;

    /**
     * 按高度等比调整， 左右有空白
     */
    public static final int RESIZE_FIT_HEIGHT = 2;

    /**
     * 非等比拉升填充占满总窗口区域
     */
    public static final int RESIZE_FILL = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESIZE_FIT, RESIZE_FIT_WIDTH, RESIZE_FIT_HEIGHT, RESIZE_FILL})
    public @interface ResizeMode {
    }

    /**
     * Defaults to fit. A ratio of 0 leaves the size as measured until setAspectRatio supplies a
     * positive value.
     */
    private int resizeMode = RESIZE_FIT;
    private float aspectRatio;

    /**
     * Also decides whether onMeasure resets the scale to 1 at its start.
     */
    private boolean fullScreen;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!fullScreen) {
            // Clears any scale left by earlier full-screen passes, so a normal layout is not left
            // enlarged.
            setScaleX(1f);
            setScaleY(1f);
        }
        // 填充模式或无宽高比时不调整
        if (resizeMode == RESIZE_FILL || aspectRatio <= 0) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // 实际宽高比 与 视频宽高比的 差值
        float widthHeightDiff = (aspectRatio / ((float) width / height)) - 1;
        // 在最小容错范围内，不进行内容适配
        if (Math.abs(widthHeightDiff) <= ASPECT_TOLERANCE) {
            return;
        }

        switch (resizeMode) {
            // 按宽度等比调整，上下有空白
            case RESIZE_FIT_WIDTH:
                height = (int) (width / aspectRatio);
                break;

            // 按高度等比调整， 左右有空白
            case RESIZE_FIT_HEIGHT:
                width = (int) (height * aspectRatio);
                break;

            // Fit keeps the whole picture inside the box. In the example above the diff is above
            // 0, so the height becomes 1080 / 1.778 ≈ 607 and the width stays 1080; a narrower
            // video shrinks the width instead.
            case RESIZE_FIT:
            default:
                if (widthHeightDiff > 0) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (height * aspectRatio);
                }
                break;
        }
        // The second measure fixes the children to the adjusted size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        // Reached only when the resize branch ran. Fill mode, a missing ratio or a ratio within
        // tolerance return earlier and leave the scale as it is.
        if (fullScreen && getContext() instanceof Activity) {
            int content_height = ((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content).getHeight();
            LogUtil2.log("AspectRatioFrameLayout", "content_height==" + content_height);
            // This works out to screen width / width, and the scaleY line likewise gives content
            // height / height. Example: a 1080x607 box, a 1080 screen and 1920 of content give
            // scaleX 1 and scaleY ≈ 3.16.
            float scaleX = (DensityUtils.getScreenWidth() - width) * 1.0f / width + 1;
            setPivotX(width / 2);
            setPivotY(height / 2);

            float scaleY = (content_height - height) * 1.0f / height + 1;
            // Using the larger factor on both axes keeps the ratio and leaves no gap; one side may
            // extend past the screen.
            scaleY = Math.max(scaleX, scaleY);//取最大值
            setScaleY(scaleY);
            setScaleX(scaleY);
        }
    }

    /**
     * Set the aspect ratio that this {@link AspectRatioFrameLayout} should satisfy.
     *
     * @param aspectRatio The ratio of width to height.
     */
    public void setAspectRatio(float aspectRatio) {
        // The equality check avoids a needless layout pass when the ratio is unchanged.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 设置宽高适配显示模式
     *
     * @param resizeMode The {@link ResizeMode}.
     */
    public void setResizeMode(@ResizeMode int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }


}
