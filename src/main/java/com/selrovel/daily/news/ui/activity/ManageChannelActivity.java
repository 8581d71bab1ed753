/*
 * Lets the user reorder and toggle news channels in a four-column grid. initViews loads all
 * channels from ChannelCache and adds a TYPE_TOP marker and a TYPE_MORE marker into the same list
 * the adapter shows, so channel positions are shifted by these entries. Long-pressing a draggable
 * channel starts an ItemTouchHelper drag and turns on the adapter's edit mode; taps toggle
 * channels or pick one to jump to. finish saves the list back through ChannelCache and returns
 * whether it changed and which channel was picked.
 */
package com.selrovel.daily.news.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.db.ChannelCache;

import com.selrovel.core.base.toolbar.TopBarViewHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.recycleView.listener.OnItemLongClickListener;
import com.selrovel.core.ui.divider.GridSpaceDivider;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.base.AbsActivity;
import com.selrovel.daily.news.ui.adapter.ChannelAdapter;
import com.selrovel.daily.news.ui.adapter.helper.DefaultItemTouchCallback;
import com.selrovel.daily.news.ui.widget.CommonTopBarHolder;

import java.util.List;

public class ManageChannelActivity extends AbsActivity implements OnItemClickListener, OnItemLongClickListener {

    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    private ChannelAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_manage_channel);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        channels = ChannelCache.get().getAllChannels();
        // TYPE_MORE goes before the first unselected ChannelBean, e.g. [A sel, B sel, C unsel, D
        // unsel] becomes [A, B, MORE, C, D]; with TYPE_TOP added below, it ends as [TOP, A, B,
        // MORE, C, D].
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i) instanceof ChannelBean && !((ChannelBean) channels.get(i)).isSelected()) {
                channels.add(i, ChannelAdapter.TYPE_MORE);
                break;
            }
        }

        // If every channel is selected, the loop inserted nothing, so the marker goes at the end.
        if (!channels.contains(ChannelAdapter.TYPE_MORE)) {
            channels.add(ChannelAdapter.TYPE_MORE);
        }

        channels.add(0, ChannelAdapter.TYPE_TOP);

        adapter = new ChannelAdapter(channels);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        mRecycler.setAdapter(adapter);

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // indexOf is re-run on each lookup, so the full-width rows follow the markers
                // after channels move; TOP and MORE span all 4 columns, and each channel spans
                // one.
                if (position == channels.indexOf(ChannelAdapter.TYPE_TOP) || position == channels.indexOf(ChannelAdapter.TYPE_MORE)) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });

        mRecycler.setLayoutManager(layoutManager);

        mRecycler.addItemDecoration(new GridSpaceDivider(7));

        itemTouchHelper = new ItemTouchHelper(new DefaultItemTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(mRecycler);
    }

    /**
     * Holds channel beans together with the TYPE_TOP and TYPE_MORE markers while the screen is
     * open.
     */
    private List channels;
    /**
     * Set at most once, by the first tap on a selected channel outside edit mode or on a collapsed
     * one; finish reports its id.
     */
    private ChannelBean clickedChannel;

    @Override
    public void onItemClick(View view, int position) {
        Object data = adapter.getData(position);
        if (data instanceof ChannelBean) {
            ChannelBean bean = (ChannelBean) data;
            // In edit mode a selected, non-collapsed channel is toggled. Otherwise tapping a
            // selected channel records it and leaves the screen, and the null check stops a second
            // tap from replacing it or calling onBackPressed again. Unselected channels are always
            // toggled.
            if (bean.isSelected()) {
                if (adapter.isEnabled() && !bean.isCollapsed()) {
                    adapter.toggleChannel(bean);
                } else {
                    if (clickedChannel == null) {
                        clickedChannel = bean;
                        onBackPressed();
                    }
                }
            } else {
                adapter.toggleChannel(bean);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        Object data = adapter.getData(position);

        // Only draggable ChannelBean items start a drag, with a 20 ms vibration; the first such
        // press also switches the adapter into edit mode. Returning true consumes the long press.
        if (data instanceof ChannelBean && ((ChannelBean) data).canDrag()) {
            RecyclerView.ViewHolder holder = mRecycler.getChildViewHolder(view);
            itemTouchHelper.startDrag(holder);
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
            if (!adapter.isEnabled()) {
                adapter.setEnabled(true);
                adapter.refreshEditItem();
            }
            return true;
        }

        return false;
    }

    @Override
    public void finish() {
        channels.remove(ChannelAdapter.TYPE_TOP);
        channels.remove(ChannelAdapter.TYPE_MORE);

        // A result is set only when saveTabChannels reports a change or a channel was picked;
        // otherwise the caller receives the default canceled result. The id extra is written as an
        // int.
        boolean channelChanged = ChannelCache.get().saveTabChannels(channels);

        if (channelChanged || clickedChannel != null) {
            Intent data = new Intent();
            data.putExtra("channel_changed", channelChanged);
            if (clickedChannel != null) {
                data.putExtra("channel_click_id", clickedChannel.getId().intValue());
            }
            setResult(Activity.RESULT_OK, data);
        }

        super.finish();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Top bar titled 频道管理, with the dark back icon.
        TopBarViewHolder holder = new CommonTopBarHolder(parent, this, "频道管理");
        ImageView imageView = holder.getView().findViewById(R.id.iv_top_bar_back);
        imageView.setImageResource(R.mipmap.ic_top_bar_back_dark);
        return holder.getView();
    }
}
