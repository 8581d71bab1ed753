/*
 * Drives the channel management list, whose datas mixes ChannelBean items with the Integer markers
 * TYPE_TOP and TYPE_MORE. Beans between the top marker and TYPE_MORE form the chosen section, and
 * beans after TYPE_MORE form the remainder. toggleChannel moves a bean across the TYPE_MORE
 * marker, onMove reorders items during drags, and setEnabled(false) writes sort keys from the
 * final order. Edit and divider changes are sent as payloads that onBindViewHolder applies without
 * a full rebind. The analytics calls in toggleChannel use the context captured when holders are
 * created.
 */
package com.selrovel.daily.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.callback.EnableCallback;
import cn.torvavel.news.biz.core.callback.ItemTouchCallback;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.holder.news.ChannelHolder;
import com.selrovel.daily.list.holder.news.ChannelTabMoreHolder;
import com.selrovel.daily.list.holder.news.ChannelTabTopHolder;

import java.util.Collections;
import java.util.List;

public class ChannelAdapter extends BaseRecyclerAdapter implements ItemTouchCallback, EnableCallback {
    /**
     * Marker objects stored in datas and compared with equals, so any Integer 1 or 2 in the list
     * counts as a marker.
     */
    public static final Integer TYPE_TOP = 1;
    public static final Integer TYPE_MORE = 2;
    /**
     * Payload strings are matched by reference in onBindViewHolder, so only these instances skip
     * the full rebind.
     */
    private final String editPayload = "edit";
    private final String dividerPayload = "divider";
    /**
     * Kept from onAbsCreateViewHolder so that toggleChannel can pass the changed list to the lower
     * section.
     */
    private ChannelTabMoreHolder moreHolder;
    private boolean editing = false;
    private Context context;

    public ChannelAdapter(List list) {
        super(list);
    }

    @Override
    public boolean isEnabled() {
        return editing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        editing = enabled;
        if (!enabled) {
            // Leaving edit mode assigns sort keys to beans from position 1 up to the TYPE_MORE
            // marker, which assumes TYPE_TOP sits at 0. With [TOP, A, B, MORE, C], A gets 0 and B
            // gets 1, while C keeps its key. Without the marker, index is -1 and no keys are
            // written.
            int index = datas.indexOf(TYPE_MORE);
            int start = 1;
            for (int i = 0; i < datas.size(); i++) {
                Object obj = datas.get(i);
                if (obj instanceof ChannelBean) {
                    ChannelBean bean = ((ChannelBean) obj);
                    // Every bean loses its pending-removal mark, including the beans below the
                    // marker.
                    bean.tempUnconcern = false;
                    //设置排序下标
                    if (i >= start && i < index) {
                        bean.setSortKey(i - start);
                    }
                }
            }
        }
        // Every row is refreshed with the edit payload, whether editing starts or ends.
        notifyItemRangeChanged(0, datas.size(), editPayload);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object obj = datas.get(position);
        // The markers get their own view types; every other item uses the base type.
        if (TYPE_TOP.equals(obj)) {
            return TYPE_TOP;
        } else if (TYPE_MORE.equals(obj)) {
            return TYPE_MORE;
        }
        return super.getAbsItemViewType(position);
    }

    /**
     * 点击常用或不感兴趣的频道, 进行渲染.
     */
    public void toggleChannel(ChannelBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isSelected()) {
            // Removing a chosen bean: with [TOP, A, B, MORE, C], removing A shifts MORE to 2, so
            // inserting at the old index 3 gives [TOP, B, MORE, A, C]. This places A first below
            // the marker.
            int index = datas.indexOf(TYPE_MORE);
            if (index < 0) {
                return;
            }

            int from = datas.indexOf(bean);
            datas.remove(from);
            datas.add(index, bean);
            notifyItemMoved(from, index);
            bean.setSelected(false);
            // tempUnconcern marks a bean dropped during this editing session; setEnabled(false)
            // clears it.
            bean.tempUnconcern = true;
            notifyItemChanged(index);
            // Rows from the new position to the end get the divider payload.
            int count = datas.size() - index;
            if (count > 0) {
                notifyItemRangeChanged(index, count, dividerPayload);
            }

            Analytics.newBuilder(context, "200021", "AppContentClick", false)
                    .Event_Name("频道删除")
                    .Page_Type("频道列表")
                    .Event_CurrentColumn_ID(bean.getNav_parameter())
                    .Event_CurrentColumn_Name(bean.getName())
                    .Page_Name("频道管理页")
                    .Page_ID(bean.getNav_parameter())
                    .Column_Name(bean.getName())
                    .build()
                    .send();
        } else {
            // 将选中的移动到常用频道的后面
            int comIndex = datas.indexOf(TYPE_MORE);
            // Adding a bean: it sits below the marker, so removing it leaves comIndex valid. With
            // [TOP, B, MORE, A, C], adding C inserts it at 2 and gives [TOP, B, C, MORE, A], the
            // end of the chosen section.
            int index = datas.indexOf(bean);

            if (index != -1) datas.remove(index);
            if (comIndex != -1) datas.add(comIndex, bean);

            bean.setSelected(true);
            if (bean.tempUnconcern) {
                bean.tempUnconcern = false;
            }
            int count = datas.size() - comIndex;
            if (count > 0) {
                notifyItemRangeChanged(comIndex, count, dividerPayload);
            }
            // A full refresh follows the ranged notify, so every row rebinds.
            notifyDataSetChanged();

            Analytics.newBuilder(context, "200020", "AppContentClick", false)
                    .Event_Name("频道添加")
                    .Page_Name("频道管理页")
                    .Page_ID(bean.getNav_parameter())
                    .Column_Name(bean.getName())
                    .Page_Type("频道列表")
                    .Event_CurrentColumn_ID(bean.getNav_parameter())
                    .Event_CurrentColumn_Name(bean.getName())
                    .build()
                    .send();
        }

        // Runs for both branches, after datas has changed.
        if (moreHolder != null) {
            moreHolder.updateItems(datas);
        }
    }

    /**
     * 刷新列表编辑按钮显示
     */
    public void refreshEditItem() {
        // Rebinds only the header row, so its edit text follows the current mode.
        notifyItemChanged(datas.indexOf(TYPE_TOP), editPayload);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here, so the analytics in toggleChannel only have one after a
        // holder has been created.
        context = parent.getContext();
        return viewType == TYPE_TOP
                ? new ChannelTabTopHolder(parent, this)
                : viewType == TYPE_MORE
                ? moreHolder = new ChannelTabMoreHolder(parent, datas)
                : new ChannelHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        boolean shouldUpdate = false;
        // The partial path is taken only when every payload is editPayload or dividerPayload. An
        // edit payload updates the cross state or the header text, and a divider payload alone
        // needs no work. Any other payload falls back to a full bind.
        if (payloads != null && !payloads.isEmpty()) {
            shouldUpdate = true;
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) == editPayload) {
                    if (holder instanceof ChannelHolder) {
                        ((ChannelHolder) holder).updateCrossState();
                    } else if (holder instanceof ChannelTabTopHolder) {
                        ((ChannelTabTopHolder) holder).updateEditText();
                    }
                } else if (payloads.get(i) != dividerPayload) {
                    shouldUpdate = false;
                }
            }
        }
        //更新
        if (!shouldUpdate) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        Object obj = this.datas.get(toPosition);
        // A drop onto a marker, or onto a bean whose canDrag() is false, is ignored but still
        // reported as handled.
        if (!(obj instanceof ChannelBean && ((ChannelBean) obj).canDrag())) {
            return true;
        }

        // Adjacent swaps move the item one step at a time; a move from 1 to 3 swaps 1 and 2, then
        // 2 and 3, and keeps the other items in order.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.datas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.datas, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(int pos) {
    }

    @Override
    public void onDragFinished() {
    }
}
