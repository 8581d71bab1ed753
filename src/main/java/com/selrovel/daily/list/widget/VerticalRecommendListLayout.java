/*
 * Shows an adapter's items as a fixed vertical list of views instead of a scrolling list.
 * bindAdapter creates and fills one holder per data item. refreshViews then rebuilds the children
 * as the header views followed by each holder's view, with a divider between neighbours.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.daily.list.holder.NewsDividerHolder;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.holder.SuperNewsHolder;
import com.selrovel.daily.list.holder.recommend.RecommendDividerHolder;

import java.util.ArrayList;
import java.util.List;

public class VerticalRecommendListLayout extends LinearLayout {
    private List<View> headerViews = new ArrayList<>();
    private List<BaseRecyclerViewHolder> holders = new ArrayList<>();
    /**
     * Chooses the divider type; it takes effect on the next refreshViews.
     */
    private boolean dashDivide = false;

    public VerticalRecommendListLayout(Context context) {
        super(context);
    }

    public VerticalRecommendListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRecommendListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getItemDevider() {
        return dashDivide ? new NewsDividerHolder(this).itemView : new RecommendDividerHolder(this).itemView;
    }

    /**
     * n holders give n - 1 dividers; for example, three items become item, divider, item, divider,
     * item after the headers.
     */
    public void refreshViews() {
        this.removeAllViews();
        for (View v : headerViews) {
            // addView fails for a view that still has a parent, so each view is first removed from
            // wherever it sits.
            detachFromParent(v);
            addView(v);
        }
        for (int i = 0; i < holders.size(); i++) {
            detachFromParent(holders.get(i).itemView);
            addView(holders.get(i).itemView);
            if (i != holders.size() - 1) {
                detachFromParent(getItemDevider());
                addView(getItemDevider());
            }
        }
    }

    public void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }

    public void bindAdapter(BaseRecyclerAdapter baseRecyclerAdapter, View... header) {
        this.holders.clear();
        this.headerViews.clear();
        if (headerViews != null) {
            for (int i = 0; i < header.length; i++) {
                this.headerViews.add(header[i]);
            }
        }
        for (int i = 0; i < baseRecyclerAdapter.getDataSize(); i++) {
            // Each holder is created directly through the adapter for that position's view type,
            // not recycled.
            BaseRecyclerViewHolder holder = (BaseRecyclerViewHolder) baseRecyclerAdapter.createViewHolder(this, baseRecyclerAdapter.getItemViewType(i));
            // A SuperNewsHolder receives its position as its layout type.
            if (holder instanceof SuperNewsHolder) {
                ((SuperNewsHolder) holder).setLayoutType(i);
            }
            holder.setData(baseRecyclerAdapter.getData(i));
            holders.add(holder);
        }
        refreshViews();
    }

    public PlayVideoHolder getVideoHolder() {
        if (holders.size() == 0)
            return null;
        // Only the first holder is checked.
        return holders.get(0) instanceof PlayVideoHolder ? (PlayVideoHolder) holders.get(0) : null;
    }

    public void setDashDivide(boolean dashDivide) {
        this.dashDivide = dashDivide;
    }

    /**
     * Applies to the current holders only, so call it after bindAdapter; positions count data
     * items, not headers.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        for (int i = 0; i < holders.size(); i++) {
            final int finalI = i;
            holders.get(i).itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, finalI);

                }
            });
        }
    }
}
