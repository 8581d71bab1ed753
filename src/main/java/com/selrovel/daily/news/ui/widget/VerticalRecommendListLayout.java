/*
 * Shows a short list as plain child views inside this LinearLayout instead of a scrolling list.
 * setData creates one view holder per adapter item, binds it once, and then calls rebuildViews.
 * rebuildViews places the extra views first, then the item views with dividers between them. Click
 * listeners and getVideoHolder read the holders list, so they only see items after setData has
 * run.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ah;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.daily.news.ui.holder.VideoViewHolder;
import com.selrovel.daily.news.ui.holder.recommend.DividerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：纵向的列表布局，用于列表布局
 */

public class VerticalRecommendListLayout extends LinearLayout {


    public VerticalRecommendListLayout(Context context) {
        super(context);
    }

    public VerticalRecommendListLayout(Context context, @Nullable @ah AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRecommendListLayout(Context context, @Nullable @ah AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<View> extraViews = new ArrayList<>();


    //重设数据
    public void setData(BaseRecyclerAdapter adapter, View... extraHolders) {
        // Both lists are cleared first, so each call replaces the previous content instead of
        // appending to it.
        holders.clear();
        extraViews.clear();
        if (this.extraViews!=null) {
            for (int i = 0; i < extraHolders.length; i++) {
                extraViews.add(extraHolders[i]);
            }
        }
        for (int i = 0; i < adapter.getDataSize(); i++) {
            // The adapter acts only as a factory here: each position gets its own holder, created
            // with this layout as parent and bound at once, with no recycling.
            BaseRecyclerViewHolder vh = (BaseRecyclerViewHolder) adapter.createViewHolder(this, adapter.getItemViewType(i));
            vh.bindData(adapter.getData(i));
            holders.add(vh);
        }

        rebuildViews();
    }

    //重新生成holder的View
    public void rebuildViews() {
        removeAllViews();
        for (View extraView : extraViews) {
            addView(extraView);
        }
        for (int n = 0; n < holders.size(); n++) {
            addView(holders.get(n).itemView);
            // Dividers go only between items. With three items the order is item, divider, item,
            // divider, item, and a single item gets none.
            if (n!=holders.size() - 1) {
                addView(getItemDevider());
            }
        }

    }

    //构造分割线View
    private View getItemDevider() {
        return new DividerHolder(this).dividerView;
    }

    //holder集合
    private List<BaseRecyclerViewHolder> holders = new ArrayList<>();

    //设置点击事件
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // Listeners attach only to the current holders. After another setData the new holders have
        // no listener until this method is called again.
        for (int i = 0; i < holders.size(); i++) {
            final int position = i;
            holders.get(i).itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    public VideoViewHolder getVideoHolder() {
        // Returns null when there is no data, or when the first holder is not a VideoViewHolder.
        if (holders.size() == 0) return null;
        return holders.get(0) instanceof VideoViewHolder ? (VideoViewHolder) holders.get(0) : null;
    }
}
