/*
 * Polls one article's comments while its player is playing and hands each page to the player
 * manager as danmaku. A single self-reposting refreshRunnable on the handler drives every fetch;
 * start, stop, loadMore and the fetch callbacks only cancel and re-post it. The last page is kept
 * as a paging cursor for the next request, and while pages report more, loadMore can fetch the
 * next one at once.
 */
package com.obribex.dailyplayer.callback;

import android.content.Context;
import android.os.Handler;

import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.model.CommentBean;

import com.obribex.dailyplayer.bean.CommentListTask;
import com.obribex.dailyplayer.bean.CommentParam;
import com.obribex.dailyplayer.bean.TaskTag;
import com.obribex.dailyplayer.danmu.model.DanmakuEntity;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.selrovel.core.load.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public class CommentDanmuController implements LoadMoreListener {
    /**
     * Delay between fetches in milliseconds; also the wait after a null, failed or final page.
     */
    public static final int REFRESH_INTERVAL_MS = 30000;
    /**
     * Bound to the constructing thread's Looper, which that thread must have; every tick runs
     * there.
     */
    Handler handler = new Handler();
    Context context;
    /**
     * Null until the first non-null page; while null, requests carry no start cursor and loadMore
     * only rearms the timer.
     */
    CommentResponse lastResponse;
    private CommentParam commentParam;
    /**
     * Re-posts itself after each run, so ticks go on every 30 s even while nothing is fetched.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadComments();
            handler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    public CommentDanmuController(DailyPlayerManager.Builder builder) {
        this.context = builder.getContext();
        this.commentParam = new CommentParam();
        this.commentParam.setChannel_article_id(builder.getArticleId());
        this.commentParam.setUrl_scheme(builder.getSchemeUrl());

        // The first load runs 2 s after construction, even without start(), and the refresh goes
        // on from it: a live that starts later (after the mobile-data prompt) gets its danmu at a
        // later tick.
        handler.postDelayed(refreshRunnable, 2000);

    }

    /**
     * Maps comments one-to-one: index is the position in the page, start time is 0, and all share
     * one tag; 3 comments give indexes 0, 1, 2.
     */
    private void showComments(CommentResponse response, TaskTag tag) {
        List<CommentBean> list = response.getComments();
        ArrayList<DanmakuEntity> danmakuEntities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommentBean commentBean = list.get(i);
            DanmakuEntity danmakuEntity = new DanmakuEntity();
            danmakuEntity.setIndex(i);
            danmakuEntity.setExtraInfo(commentBean.getContent());
            danmakuEntity.setStartTime(0);
            danmakuEntity.setTaskTag(tag);
            danmakuEntities.add(danmakuEntity);

        }
        DailyPlayerManager.getInstance().addDanmuList(danmakuEntities);
    }

    private Runnable requestRunnable = new Runnable() {

        @Override
        public void run() {
            loadMore();
        }
    };

    private void loadComments() {
        // Nothing is fetched unless the second player exists and plays when ready; the ticking
        // goes on, so fetching resumes once it plays.
        if (DailyPlayerManager.getInstance().getPlayer2() != null && DailyPlayerManager.getInstance().getPlayer2().getPlayWhenReady()) {
            if (null != lastResponse) {
                int size = lastResponse.getComments().size();
                if (size > 0) {
                    // E.g. a final sort number of 57 makes start "57"; an empty page keeps the
                    // previous start.
                    commentParam.setStart(lastResponse.getComments().get(size - 1).getSort_number() + "");
                }
            }
            commentParam.setTime(System.currentTimeMillis());
            new CommentListTask(new LoadCallback<CommentResponse>() {
                @Override
                public void onSuccess(CommentResponse response) {
                    // A null reply is handled like an error: the next tick comes a full interval
                    // from now.
                    if (response == null) {

                        handler.removeCallbacks(refreshRunnable);
                        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
                        return;
                    }
                    lastResponse = response;
                    showComments(response, new TaskTag(commentParam.getStart(), commentParam.getTime()));
                    // Only a final page pushes the next tick to 30 s after this reply; otherwise
                    // the running tick stays.
                    if (!response.isHas_more()) {
                        handler.removeCallbacks(refreshRunnable);
                        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
                    }
                }

                @Override
                public void onError(String s, int i) {

                    handler.removeCallbacks(refreshRunnable);
                    handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
                }

                @Override
                public void onCancel() {

                }
            }).setTag(this).setShortestTime(1000).exe(commentParam);
        }
    }

    @Override
    public void loadMore() {
        // With nothing more to fetch, it waits a full interval. Otherwise it rearms the timer and
        // fetches at once.
        if (lastResponse == null || !lastResponse.isHas_more()) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
        } else {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
            loadComments();
        }
    }

    public void start() {
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    public void stop() {
        handler.removeCallbacks(refreshRunnable);
    }
}
