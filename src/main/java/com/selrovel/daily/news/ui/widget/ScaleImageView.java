/*
 * An image view that can size one side from the other using a width-to-height ratio set in XML or
 * through setters, and that can open a featured item's url on tap. onMeasure keeps the parent's
 * sizes when both are exact and nonzero. Otherwise it derives height from an exact width (WIDTH)
 * or width from an exact height (HEIGHT), and falls back to normal measuring in every other case.
 * Changing the ratio or the type requests a new layout.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.daily.find.bean.FeaturedBean;
import com.selrovel.daily.news.R;

public class ScaleImageView extends AppCompatImageView {
    /**
     * XML viewScaleType values must match these codes; 0, the attribute default, means no scaling.
     */
    private static final int scaleTypeWidth = 1;
    private static final int scaleTypeHeight = 2;
    /**
     * Width divided by height; 0 disables scaling.
     */
    private float scaleRadio;
    private int scaleType = 0;//0 默认不处理

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        scaleRadio = a.getFloat(R.styleable.ScaleImageView_viewScaleRadio, 0);
        scaleType = a.getInt(R.styleable.ScaleImageView_viewScaleType, 0);
        // The TypedArray is recycled once both values are read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This also prevents the division by scaleRadio below from dividing by zero.
        if (scaleType == 0 || scaleRadio == 0) {//如果没有宽高比 就直接跳过 不修改
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //指定确定的值直接放行
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && widthSize != 0 && heightSize != 0) {
            setMeasuredDimension(widthSize, heightSize);
            return;
        }
        if (scaleType == scaleTypeWidth && widthMode == MeasureSpec.EXACTLY && widthSize != 0) {
            // Example: width 301 with ratio 1.5 gives 200.67, which the cast truncates to height
            // 200.
            setMeasuredDimension(widthSize, (int) (widthSize / scaleRadio));
        } else if (scaleType == scaleTypeHeight && heightMode == MeasureSpec.EXACTLY && heightSize != 0) {
            // Example: height 200 with radio 1.5 gives width 300.
            setMeasuredDimension((int) (heightSize * scaleRadio), heightSize);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Replaces any earlier click listener. A tap navigates to the captured bean's url first and
     * then sends the analytics event.
     */
    public void setBean(FeaturedBean bean) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.fromContext(getContext()).toPath(bean.getUrl());
                Analytics.newBuilder(getContext(), "600023", "RecommendAreaClick", false).columnName(""). columnId("") .pageType("发现首页").objectUrl(bean.getUrl()). selfObjectId(bean.getId() + "").selfObjectName(bean.getTitle()).objectId(bean.getId() + "") .eventName("点击推荐位").pageType("发现首页"). objectShortName(bean.getTitle()).linkUrl(bean.getUrl()).build().send();
            }
        });
    }

    /**
     * Size depends on the ratio, so a new layout pass is requested.
     */
    public void setScaleRadio(float scaleRadio) {
        this.scaleRadio = scaleRadio;
        requestLayout();
        invalidate();
    }

    /**
     * Only WIDTH and HEIGHT can be set here, so this setter never returns to the unscaled mode 0;
     * a null argument throws NullPointerException at the switch.
     */
    public void setScaleType(ScaleImageView.ImageScaleType scaleType) {
        switch (scaleType) {
            case WIDTH:
                this.scaleType = scaleTypeWidth;
                break;
            case HEIGHT:
                this.scaleType = scaleTypeHeight;
                break;
            default:
        }
        requestLayout();
        invalidate();
    }

    public enum ImageScaleType {WIDTH, HEIGHT}
}
