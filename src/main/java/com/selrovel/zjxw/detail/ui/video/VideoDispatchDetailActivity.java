/*
 * Routes a video deep link to the right player screen based on its query parameters. Horizontal
 * links get their path rewritten to the video detail activity and are forwarded at once with the
 * original extras. Vertical links get their path rewritten to the vertical fullscreen activity and
 * then wait for an article load; its callback either forwards the article or shows an empty page.
 * The uriBuilder, articleId and fromChannel fields carry the link's state into that asynchronous
 * callback.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.task.ArticleDetailTask2;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import com.obribex.dailyplayer.short_video.adapter.ScrollPageAdapter;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.utils.CoreUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.utils.DelayedTaskUtils;

import java.util.ArrayList;

/**
 * description: 视频详情调度员
 */
public class VideoDispatchDetailActivity extends DailyActivity {
    private Uri.Builder uriBuilder;
    private String articleId;
    private String fromChannel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_player_activity_vertical_short_video_play);
        if (getIntent() != null && getIntent().getData() != null) {
            dispatchFromIntent();
        } else {
            // Without a data URI there is nothing to route, so the activity leaves through
            // CoreUtils' exit.
            CoreUtils.getInstance().exit();
        }
    }

    private void dispatchFromIntent() {
        Uri uri = getIntent().getData();
        uriBuilder = uri.buildUpon();
        if (uri.getQueryParameter("id") != null) {
            articleId = uri.getQueryParameter("id");
        }
        if (uri.getQueryParameter("from_channel") != null) {
            fromChannel = uri.getQueryParameter("from_channel");
        }
        // Only the exact string "1" selects the vertical route; "true", "0" or a missing parameter
        // all take the horizontal one.
        if (TextUtils.equals("1", uri.getQueryParameter("isVertical"))) {
            dispatchVertical(uriBuilder);
        } else {
            // Only the path changes: the scheme, host and whole query, for example
            // id=123&isVertical=1, stay in the forwarded URI.
            uriBuilder.path("/mediadetail/detail/VideoDetailActivity");
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            Nav.fromContext(this).setExtras(bundle).toPath(uriBuilder.toString());
            CoreUtils.getInstance().exit();
        }
    }

    private void dispatchVertical(Uri.Builder builder) {
        // The path is rewritten before the load starts, so the success callback navigates with the
        // vertical path already in uriBuilder.
        builder.path("/short/video/vertical/LocalVerticalFullScreenActivity");
        // With no id parameter, no load starts, and neither navigation nor the empty page follows.
        if (articleId != null) {
            new ArticleDetailTask2(new DraftLoadCallback()).exe(articleId, fromChannel, CommonUtils.buildChannelTag(getIntent()));
        }
    }

    /**
     * Shown only when the vertical article cannot be loaded: an empty adapter with the empty-page
     * holder as its empty view, plus a back button that exits.
     */
    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler);


        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreUtils.getInstance().exit();
            }
        });
        ScrollPageAdapter adapter = new ScrollPageAdapter(new ArrayList<>(), null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EmptyPageHolder emptyPageHolder = new EmptyPageHolder(recyclerView, EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_common_content_empty_img).content("哎呀,内容离家出走了~"));
        adapter.setEmptyView(emptyPageHolder.itemView);
    }


    private class DraftLoadCallback implements LoadCallback<DraftDetailBean> {

        @Override
        public void onSuccess(DraftDetailBean data) {
            // A successful response without an article counts as a failure and shows the empty
            // page instead of navigating.
            if (data == null || data.getArticle() == null) {
                initView();
                return;
            }
            DelayedTaskUtils.postDelayedExecute(articleId);
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The loaded article goes to the vertical screen under the "data" extra, alongside any
            // extras the link arrived with.
            bundle.putSerializable("data", data.getArticle());
            Nav.fromContext(VideoDispatchDetailActivity.this).setExtras(bundle).toPath(uriBuilder.toString());
            CoreUtils.getInstance().exit();
        }

        @Override
        public void onCancel() {
            initView();
        }

        @Override
        public void onError(String errMsg, int code) {
            initView();
        }
    }
}
