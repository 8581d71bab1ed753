package com.selrovel.core.recycleView.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.OverlayViewHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.recycleView.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a data list with header views before it and footer views after it; with no data
 * an empty view, when set, stands in place of the data and the footers.
 * Positions passed to getData, getAbsItemViewType, onAbsCreateViewHolder's data and the item click
 * listeners are data positions (adapter position minus the header count).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements HeaderFooterRecyclerAdapter {

    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_FOOTER = -20000;
    private static final int TYPE_EMPTY = -30000;

    public List<T> datas;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View headerRefresh;
    private View footerLoadMore;
    private View emptyView;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(List<T> data) {
        this.datas = data;
    }

    public abstract BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType);

    public int getAbsItemViewType(int position) {
        return 0;
    }

    /** Whether the data item at this position sticks to the top of the list while its section shows. */
    public boolean isOverlayViewType(int position) {
        return false;
    }

    /** The holder drawn as the sticking row for items of this view type. */
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public List<T> getData() {
        return datas;
    }

    public T getData(int position) {
        return datas == null || position < 0 || position >= datas.size() ? null : datas.get(position);
    }

    public int getDataSize() {
        return datas == null ? 0 : datas.size();
    }

    public void setData(List<T> data) {
        this.datas = data;
    }

    public void addData(List<T> data, boolean notify) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        int start = getHeaderCount() + datas.size();
        datas.addAll(data);
        if (notify) {
            if (datas.size() == data.size()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, data.size());
            }
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void removeHeaderView(View view) {
        headerViews.remove(view);
    }

    /** The pull-to-refresh view, always the first header. */
    public void setHeaderRefresh(View view) {
        if (headerRefresh != null) {
            headerViews.remove(headerRefresh);
        }
        headerRefresh = view;
        if (view != null) {
            headerViews.add(0, view);
        }
    }

    public void addFooterView(View view) {
        if (footerLoadMore != null && footerViews.remove(footerLoadMore)) {
            footerViews.add(view);
            footerViews.add(footerLoadMore);
        } else {
            footerViews.add(view);
        }
    }

    /** The load-more view, always the last footer. */
    public void setFooterLoadMore(View view) {
        if (footerLoadMore != null) {
            footerViews.remove(footerLoadMore);
        }
        footerLoadMore = view;
        if (view != null) {
            footerViews.add(view);
        }
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    @Override
    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getFooterCount() {
        return isShowEmpty() ? 0 : footerViews.size();
    }

    private boolean isShowEmpty() {
        return emptyView != null && getDataSize() == 0;
    }

    @Override
    public int cleanPosition(int position) {
        return position - getHeaderCount();
    }

    /** Whether the adapter position holds one of the adapter's own views: a header, a footer or the empty view. */
    @Override
    public boolean isInnerPosition(int position) {
        int clean = cleanPosition(position);
        return isShowEmpty() || clean < 0 || clean >= getDataSize();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (isShowEmpty() ? 1 : getDataSize()) + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return TYPE_HEADER - position;
        }
        int clean = position - headerCount;
        if (isShowEmpty()) {
            return TYPE_EMPTY;
        }
        if (clean < getDataSize()) {
            return getAbsItemViewType(clean);
        }
        return TYPE_FOOTER - (clean - getDataSize());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new StaticViewHolder(detach(emptyView));
        }
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            return new StaticViewHolder(detach(headerViews.get(TYPE_HEADER - viewType)));
        }
        if (viewType <= TYPE_FOOTER && viewType > TYPE_EMPTY) {
            return new StaticViewHolder(detach(footerViews.get(TYPE_FOOTER - viewType)));
        }
        return onAbsCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseRecyclerViewHolder)) {
            return;
        }
        onAbsBindViewHolder(holder, position);
        bindItemListeners(holder);
    }

    /** Binds the item at the adapter position; subclasses may bind in their own way. */
    @SuppressWarnings("unchecked")
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseRecyclerViewHolder<T>) holder).setData(getData(cleanPosition(position)));
        return true;
    }

    private void bindItemListeners(final RecyclerView.ViewHolder holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = cleanPosition(holder.getAdapterPosition());
                    if (onItemClickListener != null && position >= 0 && position < getDataSize()) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = cleanPosition(holder.getAdapterPosition());
                    return onItemLongClickListener != null && position >= 0 && position < getDataSize()
                            && onItemLongClickListener.onItemLongClick(v, position);
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isInnerPosition(position) ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder) holder).onViewDetachedFromWindow();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder) holder).onViewRecycled();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** Holder of a header, footer or empty view. */
    public static class StaticViewHolder extends RecyclerView.ViewHolder {
        public StaticViewHolder(View itemView) {
            super(itemView);
        }
    }
}
