/*
 * Keeps a list fragment's inline video in step with the shared player and with like changes made
 * elsewhere. Between attach and detach it listens for local "video_event" broadcasts, handling
 * each one 150 ms later. It also listens for like changes and writes them into matching
 * ArticleBean rows. Pause, resume and loss of visibility pause, resume or release the player when
 * the player is bound to this list's container. findListPlayingView finds that container and links
 * all of these; subclasses supply the RecyclerView.
 */
package com.selrovel.daily.news.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.callback.tags.CallbackTag2;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.activity.DailyFullScreenActivity;
import com.obribex.dailyplayer.bean.PlayerAction;
import com.obribex.dailyplayer.manager.DailyBannerPlayManager;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.LikeChangeNotifier;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.base.LifeFragment;

/**
 * 全局播放控制接收者
 *
 */
public abstract class AbsListVideoFragment extends LifeFragment implements LikeChangeNotifier.LikeChangeListener {
    /**
     * Each attach creates a new receiver. onDetach unregisters it and removes the like listener,
     * so the two calls must stay paired.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mVideoEventReceiver = new VideoEventReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mVideoEventReceiver, new IntentFilter("video_event"));
        LikeChangeNotifier.getInstance().addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mVideoEventReceiver);
        LikeChangeNotifier.getInstance().removeListener(this);
    }

    /**
     * Ids are compared as strings, and every matching row is updated, duplicates included. Each
     * row is refreshed at its data index plus the header count, so header rows do not shift it.
     * Example: with 2 headers, a match at data index 5 calls notifyItemChanged(7).
     */
    @Override
    public void onLikeChange(String contentId, boolean isLiked, String likeCount) {
        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null
                && getRecyclerView().getAdapter() instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) getRecyclerView().getAdapter();
            for (int i = 0; i < adapter.getDataSize(); i++) {
                Object data = adapter.getData(i);
                if (data instanceof ArticleBean) {
                    ArticleBean articleBean = (ArticleBean) data;
                    if (TextUtils.equals(articleBean.getId() + "", contentId)) {
                        articleBean.setLiked(isLiked);
                        articleBean.setLike_count_general(likeCount);
                        adapter.notifyItemChanged(adapter.getHeaderCount() + i);
                    }
                }
            }
        }
    }

    /**
     * Receives "video_event" broadcasts from other player screens and moves, restarts or detaches
     * playback in this list.
     */
    public class VideoEventReceiver extends BroadcastReceiver {
        /**
         * Reads the player builder under "data" and the action under "event", then checks the
         * branches in order. A rotate from DailyFullScreenActivity moves playback into the list
         * container as page type 1 with header type 0, pausing if asked. A play end restarts
         * through startWithBuilderAndAutoPlay(builder, false) and hides hints. An event from
         * "activity_detail" strips controller views; one from "activity_vertical" also releases
         * the player.
         */
        private void handleVideoEvent(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            DailyPlayerManager.Builder builder = (DailyPlayerManager.Builder) extras.getSerializable("data");
            PlayerAction playerAction = (PlayerAction) extras.getSerializable("event");
            if (playerAction.isRotateScreen() && (builder != null) && (builder.getContext() instanceof DailyFullScreenActivity)) {
                // Without an activity or a list container to move into, the event is dropped.
                if (getActivity() == null || findListPlayingView() == null) {
                } else {
                    // Context and container are set on the builder before switchBuilder, so the
                    // player attaches to this list.
                    builder.setContext(getActivity());
                    builder.setPageType(1);
                    builder.setHeaderType(0);
                    builder.setPlayContainer(findListPlayingView());
                    DailyPlayerManager.getInstance().switchBuilder(builder);
                    if (playerAction.isShouldPause()) {
                        DailyPlayerManager.getInstance().pauseByClick();
                    }
                }
            } else if (playerAction.isPlayEnd()) {
                if (getActivity() == null || findListPlayingView() == null) {
                } else {
                    builder.setContext(getActivity());
                    builder.setPlayContainer(findListPlayingView());
                    DailyPlayerManager.getInstance().startWithBuilderAndAutoPlay(builder, false);
                    DailyPlayerManager.getInstance().hideHints(findListPlayingView());
                }
            } else if ("activity_detail".equals(playerAction.getFrom())) {
                if (findListPlayingView() != null)
                    DailyPlayerManager.getInstance().removeControllerViews(findListPlayingView());
            } else if ("activity_vertical".equals(playerAction.getFrom())) {
                if (findListPlayingView() != null) {
                    DailyPlayerManager.getInstance().removeControllerViews(findListPlayingView());
                    DailyPlayerManager.getInstance().release();
                }
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // new Handler() binds to the looper of the thread calling onReceive, where
            // LocalBroadcastManager delivers, so handling runs there 150 ms later with the same
            // context and intent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleVideoEvent(context, intent);
                }
            }, 150);
        }
    }

    private VideoEventReceiver mVideoEventReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The banner player is paused only if this fragment owns it. The list player is suspended and
     * paused only when this fragment is user-visible or is a CallbackTag2, and only when the
     * player is bound to this list's container.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (DailyBannerPlayManager.getInstance().getFragment() == AbsListVideoFragment.this) {
            DailyBannerPlayManager.getInstance().onPause();
        }
        if (getUserVisibleHint() || this instanceof CallbackTag2) {
            DailyPlayerManager.getInstance().setScrollSuspended(true);
            if (findListPlayingView() != null && getRecyclerView().getAdapter() != null &&
                    findListPlayingView() == DailyPlayerManager.getInstance().getBuilder().getPlayContainer()) {
                DailyPlayerManager.getInstance().pausePlayback();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Suspension is lifted every time; playback resumes only when the player is bound to a
        // container in this list.
        DailyPlayerManager.getInstance().setScrollSuspended(false);
        if (findListPlayingView() != null && findListPlayingView() == DailyPlayerManager.getInstance().getBuilder().getPlayContainer()) {
            DailyPlayerManager.getInstance().resumePlayback();
        }
    }

    /**
     * Returns the first view tagged "video_container" in child order. It returns null when there
     * is no list, no layout manager or no tagged view. Each call rescans the children, and callers
     * here call it several times in a row.
     */
    protected ViewGroup findListPlayingView() {
        if (getRecyclerView() == null || getRecyclerView().getLayoutManager() == null) {
            return null;
        }
        for (int i = 0; i < getRecyclerView().getLayoutManager().getChildCount(); i++) {
            View childAt = getRecyclerView().getLayoutManager().getChildAt(i);
            if (childAt instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) ((ViewGroup) childAt).findViewWithTag("video_container");
                if (container != null) {
                    return container;
                }
            }
        }
        return null;
    }

    /**
     * Subclasses return their list; methods here treat null as having no list.
     */
    public abstract RecyclerView getRecyclerView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            DailyBannerPlayManager.getInstance().onPause();
            if (getRecyclerView() != null && getRecyclerView().getLayoutManager() != null){
                ViewGroup container = findListPlayingView();
                if (container == null) {
                    return;
                } else if (container == DailyPlayerManager.getInstance().getBuilder().getPlayContainer()) {
                    DailyPlayerManager.getInstance().release();
                }
            }
        }
    }
}
