/*
 * Adds audio play controls to a list fragment that plays through a shared singleton player.
 * Tapping an audio row's play icon loads the list's audio articles as the playlist and starts or
 * pauses playback. After each change, every visible audio row is redrawn to show whether it is the
 * one playing. A player listener, registered in onViewCreated and removed in onDestroy, feeds
 * play-state, track-change and playlist-change events into three sync methods that walk the
 * attached rows. Taps are caught by a touch listener rebuilt on each resume, and pages loaded
 * later are appended to the playlist when the player's source is this fragment's channel.
 */
package com.selrovel.daily.news.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.audio.PlayerControl;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.SuperAudioHolder;
import com.selrovel.daily.news.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsAudioFragment extends AbsAutoPlayVideoFragment implements LoadMoreable<DataArticleList> {


    /**
     * Passed to the player as the playlist source and compared with it in isCurrentPage; while it
     * is empty, this page never counts as the current source.
     */
    public String mChannelId;
    public String mChannelName;
    private AudioTouchListener mOnItemTouchListener;
    /**
     * Rebuilt from the adapter data on each play-icon tap, keeping only articles that have an
     * audio URL.
     */
    protected List<ArticleBean> mAudioList;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The singleton player holds its listeners, so without removal it would keep calling this
        // fragment's callbacks after destruction.
        AudioPlaybackManager.getInstance().removeListener(mPlayerCallback);
    }

    /**
     * 音频播放器监听
     */
    private PlayerControl.PlayerListener mPlayerCallback = new PlayerControl.PlayerListener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady) {
            syncListAudioStatusOnPlayState(playWhenReady);
        }

        // The new window index is mapped to its article, and that article, not getCurrentIndex,
        // decides which row is marked playing.
        @Override
        public void onWindowChanged(int currentWindowIndex) {
            ArticleBean articleAt = AudioPlaybackManager.getInstance().getArticleAt(currentWindowIndex);
            syncListAudioStatusWhenIndex(articleAt);
        }

        @Override
        public void onPlaylistChanged() {
            syncListAudioStatus();
        }

        @Override
        public void onProgress(long position, long contentDuration) {
        }

        @Override
        public void onPlayingChanged(boolean playing) {
        }

    };


    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn from the player's current state on each resume, as long as an adapter
        // is set.
        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null)
            syncListAudioStatus();
        // Any earlier touch listener is removed before a new one is added, so repeated resumes
        // leave exactly one AudioTouchListener on the RecyclerView.
        if (getRecyclerView() != null) {
            if (mOnItemTouchListener != null) {
                getRecyclerView().removeOnItemTouchListener(mOnItemTouchListener);
                mOnItemTouchListener = null;
            }
            mOnItemTouchListener = new AudioTouchListener();
            getRecyclerView().addOnItemTouchListener(mOnItemTouchListener);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addAudioCallBack();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same redraw runs when the page becomes visible to the user.
        if (isVisibleToUser) {
            if (getRecyclerView() != null && getRecyclerView().getAdapter() != null)
                syncListAudioStatus();
        }
    }


    /**********************************************************
     * 音频
     ****************************************************/
    private void onAudioClicked(View view, BaseRecyclerViewHolder holder) {
        //点击音频播放icon
        if (view.getId() == R.id.iv_audio) {
            // Only taps on the iv_audio view act here, and they are ignored while there is no
            // RecyclerView or adapter.
            if (getRecyclerView() == null || getRecyclerView().getAdapter() == null) {
                return;
            }
            if (getRecyclerView().getAdapter() instanceof BaseRecyclerAdapter
                    && ((BaseRecyclerAdapter) getRecyclerView().getAdapter()).getData() != null) {
                // The playlist is the adapter's audio articles in list order, rebuilt on every tap
                // so it matches the rows currently loaded.
                mAudioList = getAudioArticleList(((BaseRecyclerAdapter) getRecyclerView().getAdapter()).getData());
                if (mAudioList == null) return;
                // The icon's selected state is toggled and then read back: a previously unselected
                // icon means start playback, and a selected one means pause.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    if (holder.getData() instanceof ArticleBean) {
                        ArticleBean data = (ArticleBean) holder.getData();
                        // Order matters: the list and source are set before playAt seeks within
                        // that new list and playback starts. If the tapped article isn't in the
                        // list, findArticleIndex returns 0 and the first audio item plays.
                        AudioPlaybackManager.getInstance().playListWithSource(mAudioList, mChannelId);
                        AudioPlaybackManager.getInstance().playAt(findArticleIndex(mAudioList, data));
                        AudioPlaybackManager.getInstance().playAndNotify();
                    }
                } else {
                    AudioPlaybackManager.getInstance().pauseAndNotify();
                }
                // Redraws every visible audio row, so a row that was playing before loses its
                // playing state.
                syncListAudioStatus();
                if (holder.getData() instanceof ArticleBean) {
                    onAudioClickAnalytic(view.isSelected(), (ArticleBean) holder.getData());
                }
            }
        }
    }

    /**
     * Empty hook, called after each tap with the icon's new selected state and the tapped article.
     */
    protected void onAudioClickAnalytic(boolean isStartPlay, ArticleBean articleBean) {

    }

    /**
     * A row shows as playing only when its data is the very same ArticleBean instance as the
     * player's current article, the channel ids match and the player reports playing; every other
     * audio row is set to not playing. Only children currently attached to the layout manager are
     * visited.
     */
    private void syncListAudioStatus() {
        if (getRecyclerView() == null || getRecyclerView().getLayoutManager() == null) return;
        ArticleBean currentPlayingItem = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
        for (int i = 0; i < getRecyclerView().getLayoutManager().getChildCount(); i++) {
            View childAt = getRecyclerView().getLayoutManager().getChildAt(i);
            RecyclerView.ViewHolder childViewHolder = getRecyclerView().getChildViewHolder(childAt);
            if (childViewHolder instanceof SuperAudioHolder) {
                SuperAudioHolder audioHolder = (SuperAudioHolder) childViewHolder;
                if (currentPlayingItem != null
                        && currentPlayingItem == audioHolder.getData()
                        && TextUtils.equals(currentPlayingItem.getChannel_id(), audioHolder.getData().getChannel_id())
                        && AudioPlaybackManager.getInstance().isPlaying()) {
                    audioHolder.setPlayState(true);
                } else {
                    audioHolder.setPlayState(false);
                }
            }
        }
    }

    /**
     * Same rule as syncListAudioStatus plus playWhenReady, so a false value marks every row not
     * playing even while isPlaying still returns true.
     */
    private void syncListAudioStatusOnPlayState(boolean playWhenReady) {
        if (getRecyclerView() == null || getRecyclerView().getLayoutManager() == null) return;
        ArticleBean currentPlayingItem = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
        for (int i = 0; i < getRecyclerView().getLayoutManager().getChildCount(); i++) {
            View childAt = getRecyclerView().getLayoutManager().getChildAt(i);
            RecyclerView.ViewHolder childViewHolder = getRecyclerView().getChildViewHolder(childAt);
            if (childViewHolder instanceof SuperAudioHolder) {
                SuperAudioHolder audioHolder = (SuperAudioHolder) childViewHolder;
                if (currentPlayingItem != null
                        && currentPlayingItem == audioHolder.getData()
                        && TextUtils.equals(currentPlayingItem.getChannel_id(), audioHolder.getData().getChannel_id())
                        && AudioPlaybackManager.getInstance().isPlaying()
                        && playWhenReady) {
                    audioHolder.setPlayState(true);
                } else {
                    audioHolder.setPlayState(false);
                }
            }
        }
    }

    /**
     * Same rule, applied to the article passed in instead of the current index; a null article
     * marks every row not playing.
     */
    private void syncListAudioStatusWhenIndex(ArticleBean articleAt) {
        if (getRecyclerView() == null || getRecyclerView().getLayoutManager() == null) return;
        for (int i = 0; i < getRecyclerView().getLayoutManager().getChildCount(); i++) {
            View childAt = getRecyclerView().getLayoutManager().getChildAt(i);
            RecyclerView.ViewHolder childViewHolder = getRecyclerView().getChildViewHolder(childAt);
            if (childViewHolder instanceof SuperAudioHolder) {
                SuperAudioHolder audioHolder = (SuperAudioHolder) childViewHolder;
                if (articleAt != null
                        && articleAt == audioHolder.getData()
                        && TextUtils.equals(articleAt.getChannel_id(), audioHolder.getData().getChannel_id())
                        && AudioPlaybackManager.getInstance().isPlaying()) {
                    audioHolder.setPlayState(true);
                } else {
                    audioHolder.setPlayState(false);
                }
            }
        }
    }

    /**
     * Compares by identity, not equals: for list [A, B, C] and B it returns 1, while an absent
     * article or an equal but different instance returns 0. A null list throws.
     */
    public int findArticleIndex(List<ArticleBean> mAudioList, ArticleBean articleBean) {
        for (int i = 0; i < mAudioList.size(); i++) {
            if (mAudioList.get(i) == articleBean) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Takes a raw list, skips elements that are not ArticleBean or have an empty audio URL, and
     * keeps the original order; a null list gives an empty list, never null.
     */
    public List<ArticleBean> getAudioArticleList(List list) {
        ArrayList<ArticleBean> articleBeans = new ArrayList<>();
        if (list == null) return articleBeans;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ArticleBean) {
                ArticleBean articleBean = (ArticleBean) list.get(i);
                if (!TextUtils.isEmpty(articleBean.getAudio_url())) {
                    articleBeans.add(articleBean);
                }
            }
        }
        return articleBeans;
    }

    /**
     * True only when this fragment's channel id is non-empty and equals the player's current
     * source, which playListWithSource sets from mChannelId.
     */
    protected boolean isCurrentPage() {
        return !TextUtils.isEmpty(mChannelId) && TextUtils.equals(AudioPlaybackManager.getInstance().getSource(), mChannelId);
    }

    protected void addAudioCallBack() {
        AudioPlaybackManager.getInstance().addListener(mPlayerCallback);
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {

    }

    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMoreHelper loadMoreHelper) {
        // The new page's audio articles extend the player's queue only while the player's source
        // is this channel, so a queue started from another source is left alone.
        if (data == null || data.getArticle_list() == null) return;
        List<ArticleBean> audio_list = getAudioArticleList(data.getArticle_list());
        if (isCurrentPage()) {
            AudioPlaybackManager.getInstance().appendArticles(audio_list);
        }
    }

    class AudioTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * onSingleTapUp returns true, so the detector reports true on the lift of a single tap,
         * and that event is the one handed to the holder below.
         */
        private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * If the tap lands on an audio row whose handleTouch accepts the event, it is handled as a
         * play-icon tap and true is returned, taking the gesture from the row's own children; any
         * other event passes through untouched.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            int position = rv.getChildAdapterPosition(childView);
            if (childView != null && position != RecyclerView.NO_POSITION && gestureDetector.onTouchEvent(e)) {
                RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(childView);
                if (viewHolder != null && viewHolder instanceof SuperAudioHolder) {
                    SuperAudioHolder targetHolder = (SuperAudioHolder) viewHolder;
                    if (targetHolder.handleTouch(e)) {
                        onAudioClicked(targetHolder.getPlayIcon(), targetHolder);
                        return true;
                    }
                }
            }
            return false;

        }
    }
}
