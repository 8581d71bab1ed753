/*
 * A RecyclerView that forwards each onScrollChanged callback to one optional listener, passing
 * itself as the view along with the new and old scroll offsets. Setting a listener replaces any
 * earlier one, and with none set scrolling still works but nothing is reported.
 */
package cn.torvavel.android.sail.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DailyRecyclerView extends RecyclerView {

    public DailyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DailyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private ScrollChangeListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // super runs first so the base scroll handling is done before the listener hears of it.
        if (scrollListener != null)
            scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
    }

    /**
     * This overloads rather than overrides View's method of the same name, since the parameter
     * type differs; only this listener is called from onScrollChanged.
     */
    public void setOnScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollListener = scrollChangeListener;
    }

    public interface ScrollChangeListener {
        void onScrollChanged2(View view, int l, int t, int oldl, int oldt);
    }
}
