/*
 * Shows the audio playlist as a bottom-anchored, full-width dialog listing the articles held by
 * AudioPlaybackManager. When the view is created, the entry at the manager's current index is
 * marked selected and every other entry unselected. A PlaylistAdapter then wraps that list, and
 * the list scrolls to the selected entry. Tapping a row starts playback there, moves the
 * highlight, broadcasts a local change_audio intent and sends analytics, while the close button
 * dismisses the dialog and also reports analytics. selectItem lets outside code move the highlight
 * but needs the adapter created in onViewCreated.
 */
package com.selrovel.zjxw.detail.ui.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

import java.util.List;

public class AudioPlaylistDialogFragment extends DialogFragment {

    @BindView(R2.id.audio_playlist)
    RecyclerView mRecyclerView;

    private PlaylistAdapter adapter;

    /**
     * Moves the highlight to position by clearing the first selected row found and redrawing only
     * that row and the new one. This keeps a single selection as long as at most one row was
     * selected before; for example, with row 2 selected, selectItem(5) redraws rows 2 and 5.
     */
    public void selectItem(int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData(i).isSelected()) {
                adapter.getData(i).setSelected(false);
                adapter.notifyItemChanged(i);
                break;
            }
        }
        adapter.getData(position).setSelected(true);
        adapter.notifyItemChanged(position);
    }

    @OnClick(R2.id.audio_playlist_close)
    public void onClose() {
        // Dismisses even after the state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
        Analytics.create(getContext(), "200073", "音频全屏页", false)
                .build()
                .send();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, so it is called here rather than in
        // onStart.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_detail_audio_layout_dialog, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window attributes are reapplied each time the dialog starts: the dialog is pinned to the
        // bottom edge and stretched to full width, and touching outside cancels it.
        Window dialogWindow = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Selected flags are set on the beans returned by the manager, and that same list is
        // handed to the adapter, whose row holders read those flags when binding.
        List<ArticleBean> list = AudioPlaybackManager.getInstance().getPlaylist();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == AudioPlaybackManager.getInstance().getCurrentIndex()) {
                    list.get(i).setSelected(true);
                } else {
                    list.get(i).setSelected(false);
                }
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ListSpaceDivider(22.0, 0, false));

        adapter = new PlaylistAdapter(list);
        // When the list is empty, the adapter shows this placeholder view with its no-data text.
        EmptyPageHolder emptyPageHolder = new EmptyPageHolder(mRecyclerView, EmptyPageHolder.Builder.create().setContent("暂无数据"));
        adapter.setEmptyView(emptyPageHolder.itemView);
        mRecyclerView.setAdapter(adapter);

        // Opens scrolled to the entry the manager reports as current.
        mRecyclerView.scrollToPosition(AudioPlaybackManager.getInstance().getCurrentIndex());
    }


    /**
     * Each time a row is bound, it gets a fresh click listener built around the position it was
     * bound at, and then the base class binds the holder's data.
     */
    private class PlaylistAdapter extends BaseRecyclerAdapter<ArticleBean> {

        public PlaylistAdapter(List<ArticleBean> data) {
            super(data);
        }

        @Override
        public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when there is no data or position is greater than the data
                    // size.
                    if (!(getData() != null && position <= getDataSize())) {
                        return;
                    }

                    // Tapping the entry that is already current does nothing, so playback is not
                    // restarted.
                    if (position == AudioPlaybackManager.getInstance().getCurrentIndex()) {//不可重复点击
                        return;
                    }

                    // Playback switches before the highlight moves, and the local broadcast
                    // afterwards tells registered receivers that the track changed.
                    AudioPlaybackManager.getInstance().playAt(position);
                    AudioPlaybackManager.getInstance().playAndNotify();
                    // This repeats the highlight move in selectItem: clear the first selected row,
                    // then select the tapped one.
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).isSelected()) {
                            getData().get(i).setSelected(false);
                            notifyItemChanged(i);
                            break;
                        }
                    }
                    getData(position).setSelected(true);
                    notifyItemChanged(position);
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("change_audio"));
                    // The analytics event carries the tapped article's ids, title, url, channel
                    // and column.
                    ArticleBean bean = getData(position);
                    Analytics.create(v.getContext(), "200089", "音频全屏页", false)
                            .setMlfId(String.valueOf(bean.getMlf_id()))
                            .setArticleId(String.valueOf(bean.getId()))
                            .setArticleTitle(bean.getDoc_title())
                            .setUrl(bean.getUrl())
                            .setChannelId(bean.getChannel_id())
                            .setChannelName(bean.getChannel_name())
                            .setColumnId(bean.getColumn_id())
                            .setColumnName(bean.getColumn_name())
                            .setObjectType("C51")
                            .build()
                            .send();
                }
            });

            return super.onAbsBindViewHolder(holder, position);
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlaylistViewHolder(parent);
        }
    }

    static class PlaylistViewHolder extends BaseRecyclerViewHolder<ArticleBean> {

        @BindView(R2.id.playlist_audio_title)
        TextView mTitleView;
        @BindView(R2.id.playlist_audio_icon)
        ImageView mIconView;

        public PlaylistViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_playlist_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // The title's selected state and the icon's visibility both follow the bean's selected
            // flag. INVISIBLE rather than GONE keeps the icon's space, so every row lays out the
            // same way.
            ArticleBean bean = getData();

            mTitleView.setText(bean.getList_title());
            mTitleView.setSelected(bean.isSelected());
            mIconView.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
