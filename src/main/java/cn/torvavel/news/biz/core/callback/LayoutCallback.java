package cn.torvavel.news.biz.core.callback;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 支持RecyclerView当中Item的LayoutParams的属性动态调节。
 */
public interface LayoutCallback {
    /**
     * @param itemView 被调节的item
     * @param position 处于什么位置
     * @param params   被调节的宽高，可以直接改这个参数，滚动的时候会被重置为此属性。
     */
    void applyLayout(View itemView, int position, LinearLayout.LayoutParams params);
}
