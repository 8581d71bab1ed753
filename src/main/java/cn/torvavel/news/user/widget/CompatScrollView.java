/*
 * Passes each scroll change's new horizontal and vertical offsets to one listener set through
 * setOnScrollChangeListener, and drops the old offsets; setting null stops the callbacks.
 */
package cn.torvavel.news.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CompatScrollView extends ScrollView{

    public CompatScrollView(Context context) {
        super(context);
    }

    public CompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnScrollListener scrollListener;
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // ScrollView's own handling runs first, then the listener is called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null){
            scrollListener.onScrollChanged(l,t);
        }

    }

    public void setOnScrollChangeListener(OnScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }

    /**
     * Receives the new left and top scroll offsets after each change.
     */
    public interface OnScrollListener{
        void onScrollChanged(int l, int t);
    }
}
