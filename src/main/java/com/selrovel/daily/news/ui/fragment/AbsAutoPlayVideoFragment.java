/*
 * Drives automatic video playback in a scrolling news list. A ScrollListener is attached on each
 * resume unless mListPlayDisable is set. Each time scrolling goes idle, it picks the visible
 * PlayVideoHolder whose overlap with the list is largest and above 300, then starts it or resumes
 * it. While the list moves, it stops the current holder once that holder's overlap drops below
 * 100. mCurrentPlayingHolder is shared by the listener and the DataObserver; the observer is
 * registered on the first drag and drops playback whenever the adapter reports a full data change.
 */
package com.selrovel.daily.news.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.manager.DailyBannerPlayManager;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.holder.recommend.VerticalRecommendListHolder;
import com.selrovel.daily.news.HomeFragment;
import com.selrovel.daily.news.R;

import java.util.List;

public abstract class AbsAutoPlayVideoFragment extends AbsListVideoFragment {
    /**
     * Set in onViewCreated only when the parent fragment is a HomeFragment; otherwise it stays
     * null, so callers must check it.
     */
    public HomeFragment homeFragment;
    /**
     * Holder last chosen for autoplay. It is cleared when the player is gone, when its overlap
     * drops below 100, or when the adapter data changes.
     */
    private PlayVideoHolder mCurrentPlayingHolder;
    /**
     * 标记列表是否播放
     */
    protected boolean mListPlayDisable;
    /**
     * Created lazily on the first drag and registered once; once it is non-null, it marks the
     * observer as already registered.
     */
    private DataObserver mDataObserver;

    /**
     * Passes the whole adapter data list and the given ArticleBean to the vertical full-screen
     * screen. It does nothing unless the list has a NewsBaseAdapter.
     */
    public void goVerticalListActivity(ArticleBean time) {
        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null
                && getRecyclerView().getAdapter() instanceof NewsBaseAdapter) {
            List list = ((NewsBaseAdapter) getRecyclerView().getAdapter()).getData();
            VerticalFullScreenJump.INSTANCE.startVerticalFullScreenActivity(getContext(), list, time);
        }
    }

    public boolean isListPlayDisable() {
        return mListPlayDisable;
    }

    /**
     * One listener instance is reused across resumes, so removeOnScrollListener can find the copy
     * already attached.
     */
    private ScrollListener mOnScrollListener;

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, and addScrollListener attaches the listener at most once per view.
        addScrollListener();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any other parent, or none, leaves homeFragment untouched.
        if (getParentFragment() instanceof HomeFragment) {
            homeFragment = (HomeFragment) getParentFragment();
        }
    }

    private void addScrollListener() {
        // When list play is disabled, no listener is attached here, so none of the autoplay logic
        // below runs.
        if (!mListPlayDisable) {
            if (mOnScrollListener == null) {
                mOnScrollListener = new ScrollListener();
            }
            // Removed first, so a kept view holds it once and a new view gets it too.
            getRecyclerView().removeOnScrollListener(mOnScrollListener);
            getRecyclerView().addOnScrollListener(mOnScrollListener);
        }
    }

    /**
     * Acts on two scroll states: idle picks and plays a holder, and dragging registers the data
     * observer. onScrolled watches the playing holder while the list moves.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // When getPlayer2() returns null, the remembered holder is dropped, so below it
                // counts as new and is played again instead of resumed.
                if (DailyPlayerManager.getInstance().getPlayer2() == null) {
                    mCurrentPlayingHolder = null;
                }
                // The list must use a LinearLayoutManager or a subclass of it, because this cast
                // requires one.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    //找到显示比较大的holder
                    PlayVideoHolder holder = findVisibleHolder(layoutManager, recyclerView);
                    // No holder passed the 300 threshold, so nothing new starts.
                    if (holder == null) return;
                    // The same holder is still the largest: it is only resumed, and only if it is
                    // paused and allowed to autoplay. It is never restarted.
                    if (mCurrentPlayingHolder != null && holder == mCurrentPlayingHolder) {
                        if (mCurrentPlayingHolder.itemView != null
                                && mCurrentPlayingHolder.isAutoPlayAllowed()
                                && !DailyPlayerManager.getInstance().isPlaying2()) {
                            DailyPlayerManager.getInstance().resumePlayback();
                        }
                        return;
                    }
                    // A different holder wins: it becomes the current one before playVideo, so
                    // onScrolled tracks it from now on.
                    mCurrentPlayingHolder = holder;
                    View itemView = mCurrentPlayingHolder.itemView;
                    if (itemView != null) {
                        TextView tvTitle = itemView.findViewById(R.id.tv_title);
                        // prepareAutoPlay runs only for items that contain a tv_title view;
                        // playback below does not depend on it.
                        if (tvTitle != null) {
                            DensityUtils.prepareAutoPlay();
                        }
                        if (holder.isAutoPlayAllowed()) {
                            holder.playVideo(true);
                        }
                    }
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // 首次拖动时注册数据变化监听
                if (mDataObserver == null && getRecyclerView().getAdapter() != null) {
                    getRecyclerView().getAdapter().registerAdapterDataObserver(mDataObserver = new DataObserver());
                }
            }
        }

        /**
         * Scans the visible children and maps each one to a PlayVideoHolder, either directly or
         * through a VerticalRecommendListHolder. It releases the player for any holder that may
         * not autoplay and shows less than 100. It returns the autoplay holder with the largest
         * overlap above 300, or null. Example: overlaps 250, 450 and 320 give the 450 holder; 250
         * alone gives null.
         */
        private PlayVideoHolder findVisibleHolder(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // A firstPosition of 3 or more pauses the banner player; 0 to 2 leaves it alone.
            if (recyclerView.getAdapter() instanceof NewsBaseAdapter && firstPosition > 2) {
                //上拉离开banner卡片停播
                DailyBannerPlayManager.getInstance().onPause();
            }
            PlayVideoHolder largestRatioHolder = null;
            // Child indexes run from 0 to len-1: with positions 4 to 7 visible, len is 4 and
            // children 0 to 3 are read. With an empty list both positions are -1, so len is 1 and
            // a missing child 0 returns null.
            for (int i = 0, len = lastPosition - firstPosition + 1; i < len; i++) {
                View view = layoutManager.getChildAt(i);
                // A missing child ends the scan with null, discarding any holder already found.
                if (view == null) {
                    return null;
                }
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
                PlayVideoHolder holder = null;
                if (childViewHolder instanceof PlayVideoHolder) {
                    holder = (PlayVideoHolder) childViewHolder;
                } else if (childViewHolder instanceof VerticalRecommendListHolder) {
                    holder = ((VerticalRecommendListHolder) childViewHolder).getPlayVideoHolder();
                }

                // A holder that may not autoplay and is almost off screen releases the shared
                // player, whoever owns it.
                if (holder != null
                        && holder.itemView != null
                        && !holder.isAutoPlayAllowed()) {
                    int overlapHeight = holder.getOverlapHeight(recyclerView);
                    if (overlapHeight < 100) {
                        DailyPlayerManager.getInstance().release();
                        mCurrentPlayingHolder = null;
                    }
                }
                if (holder != null
                        && holder.itemView != null
                        && holder.isAutoPlayAllowed()) {
                    int overlapHeight = holder.getOverlapHeight(recyclerView);
                    // The current best's overlap is recomputed on each comparison; a holder must
                    // beat both that value and 300.
                    if (overlapHeight > (largestRatioHolder == null ? 0 : largestRatioHolder.getOverlapHeight(recyclerView)) && overlapHeight > 300) {
                        largestRatioHolder = holder;
                    }
                }
            }
            return largestRatioHolder;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs on every scroll step. As soon as the playing holder's overlap falls below 100,
            // the player is stopped and released, before the idle state can pick a new holder.
            if (mCurrentPlayingHolder != null) {
                int overlapHeight = mCurrentPlayingHolder.getOverlapHeight(recyclerView);
                if (overlapHeight < 100) {
                    DailyPlayerManager.getInstance().stopAndRelease();
                    mCurrentPlayingHolder = null;
                }
            }
        }
    }

    /**
     * True when there are no arguments or when showBannerBg is absent or true; only an explicit
     * false returns false.
     */
    public boolean showBannerImg() {
        return getArguments() == null || getArguments().getBoolean("showBannerBg", true);
    }

    /**
     * Only onChanged acts. A full data change releases the player and forgets the holder. The
     * range callbacks only call super, so inserts, removals, moves and item changes keep playback
     * running.
     */
    class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            if (mCurrentPlayingHolder != null) {
                DailyPlayerManager.getInstance().release();
                mCurrentPlayingHolder = null;
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
