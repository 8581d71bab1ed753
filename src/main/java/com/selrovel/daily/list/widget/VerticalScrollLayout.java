/*
 * Shows one adapter item at a time and advances to the next every sleepTime milliseconds with
 * slide-in and slide-out animations. A DataSetObserver rebuilds every child from the adapter
 * whenever the adapter reports a change. Flipping runs only while there are at least two items.
 * After each showNext, the current child's tag, when it is a NewsFlashHeader.FlashItemHolder2,
 * supplies the position passed to the page listener.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ViewFlipper;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.holder.news.NewsFlashHeader;

/**
 * 上下滚动
 */
public class VerticalScrollLayout extends ViewFlipper {


    private ListAdapter adapter;
    private boolean isCustomDuration = false;
    /**
     * Flip interval in milliseconds: 10 seconds unless the vsl_sleepTime attribute overrides it.
     */
    private int sleepTime = 10 * 1000;
    /**
     * Applied to both animations only when vsl_isCusDuration is true. Otherwise the durations from
     * the animation resources stand.
     */
    private int animDuration = 200;
    private OnPageChangeListener onPageChangeListener;

    /**
     * Both callbacks rebuild every child, so any data change discards and recreates all views.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            VerticalScrollLayout.this.updateViews();
        }

        @Override
        public void onInvalidated() {
            VerticalScrollLayout.this.updateViews();
        }
    };

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    /**
     * 读取自定义属性并设置切换动画
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalScrollLayout);
        animDuration = ta.getInt(R.styleable.VerticalScrollLayout_vsl_animDuration, animDuration);
        isCustomDuration = ta.getBoolean(R.styleable.VerticalScrollLayout_vsl_isCusDuration, false);
        sleepTime = ta.getInt(R.styleable.VerticalScrollLayout_vsl_sleepTime, sleepTime);
        ta.recycle();
        // Set after the attributes are read so that a custom vsl_sleepTime takes effect.
        setFlipInterval(sleepTime);

        //注入动画
        Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scroll_in);
        Animation slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scroll_out);
        if (isCustomDuration) {
            slideInAnimation.setDuration(animDuration);
            slideOutAnimation.setDuration(animDuration);
        }
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setInAnimation(slideInAnimation);
        setOutAnimation(slideOutAnimation);
    }

    /**
     * Replaces all children with fresh views from the adapter. A null or empty adapter clears
     * the old children and stops flipping.
     */
    private void updateViews() {
        if (adapter == null || adapter.getCount() == 0) {
            stopFlipping();
            removeAllViews();
            return;
        }

        removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so no old view is reused. A null view from the adapter
            // aborts with an exception.
            View view = adapter.getView(i, null, this);
            if (view == null) {
                throw new NullPointerException("View can't be null");
            }
            addView(view);
        }

        // With one item there is nothing to flip to, so a single child stays still.
        if (adapter.getCount() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }


    /**
     * 设置适配器
     */
    public void setAdapter(ListAdapter adapter) {
        // The observer is removed from the previous adapter first so that adapter's changes no
        // longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
        }

        this.adapter = adapter;

        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(this.dataSetObserver);
        }

        updateViews();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    public void showNext() {
        super.showNext();
        // getCurrentView now returns the child just brought in, so the listener gets the new
        // page's position. Children without that holder tag are skipped silently, and the first
        // child shown after setAdapter is not reported.
        View child = getCurrentView();
        if (child != null
                && child.getTag() != null
                && child.getTag() instanceof NewsFlashHeader.FlashItemHolder2) {
            int position = ((NewsFlashHeader.FlashItemHolder2) child.getTag()).position;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }

    }


    public interface OnPageChangeListener {
        void onPageSelected(int index);
    }
}
