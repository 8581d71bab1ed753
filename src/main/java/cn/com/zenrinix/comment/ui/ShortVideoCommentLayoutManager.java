/*
 * A vertical list layout manager whose scrolling can be switched off: while scrollEnabled is
 * false, canScrollVertically returns false and the RecyclerView does not scroll vertically.
 */
package cn.com.zenrinix.comment.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * @description: 可开关垂直滚动的短视频评论布局管理器
 */
public class ShortVideoCommentLayoutManager extends LinearLayoutManager {

    /**
     * Starts as true, so the list scrolls normally until a caller turns it off.
     */
    private boolean scrollEnabled = true;

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public ShortVideoCommentLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }
}
