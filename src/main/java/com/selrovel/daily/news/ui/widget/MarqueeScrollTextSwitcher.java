/*
 * Hosts two MarqueeOnceScrollTextView children inflated from a layout, and forwards text, color
 * and measuring calls to them. Only firstView receives text. currentView is only ever assigned
 * firstView, so getLayout and getPaint also describe firstView. getText returns the last string
 * passed to setText rather than reading a view. setupScrollChain makes one view scroll out and
 * then starts the other's marquee.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovel.daily.news.R;

/**
 * Marquee Scroll 文本滚动切换组，用于处理文本切换时的滚动动画
 */
public class MarqueeScrollTextSwitcher extends FrameLayout {
    private String text;
    private MarqueeOnceScrollTextView currentView;
    MarqueeOnceScrollTextView firstView;
    MarqueeOnceScrollTextView secondView;

    public MarqueeScrollTextSwitcher(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeScrollTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeScrollTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);

    }

    /**
     * next begins its scroll-out. Its listener fires on every frame past the 200 px gap, so it
     * removes itself on the first call, which makes previous.startMarquee run only once.
     */
    private void setupScrollChain(final MarqueeOnceScrollTextView previous,
                                  final MarqueeOnceScrollTextView next) {
        next.startScrollOut();
        next.setScrollOutListener(new MarqueeOnceScrollTextView.ScrollOutListener() {
            @Override
            public void onScrollOut() {
                next.setScrollOutListener(null);
                previous.startMarquee();
            }
        });
    }

    private void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.module_news_layout_scroll_marquee_text_switch, this, true);
        firstView = root.findViewById(R.id.marquee0);
        currentView = firstView;
        secondView = root.findViewById(R.id.marquee1);
    }

    /**
     * Measures against firstView's width and display refresh rate.
     */
    public int getScrollDuration(String text) {
        return firstView.getScrollDuration(text);
    }

    /**
     * Puts both views into static TextView drawing.
     */
    public void startScrolling() {
        firstView.stopMarquee();
        secondView.stopMarquee();
    }


    public Layout getLayout() {
        TextView view = currentView;
        return view == null ? null : view.getLayout();
    }

    public TextPaint getPaint() {
        TextView view = currentView;
        return view == null ? null : view.getPaint();
    }

    public String getText() {
        return text;
    }

    /**
     * The text is given only to firstView; secondView keeps whatever it had.
     */
    public void setText(String text) {
        this.text = text;
        firstView.setText(text);
    }

    /**
     * Applies the color to both views, so they match whichever one is showing.
     */
    public void setTextColor(int color) {
        if (firstView != null) {
            firstView.setNowTextColor(color);
        }
        if (secondView != null) {
            secondView.setNowTextColor(color);
        }
    }
}
