/*
 * Shows a single vertical full-screen video fetched by article id. launch puts the ArticleBean
 * into the extras under "data" and navigates by route, and setupPlayer requests that article's
 * detail and passes a one-item VerticalVideoBean to onVideoListLoaded. The paging hooks are left
 * empty and the footer's auto-load is switched off, so the list stays at that one article.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.app.Activity;
import android.os.Bundle;

import cn.torvavel.news.biz.core.data.ArticleWrapperBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;

import com.obribex.dailyplayer.api.ArticleDetailRequest;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.selrovel.core.load.LoadCallback;

import java.util.ArrayList;

public class SingleVerticalFullScreenNetActivity extends BaseVerticalFullScreenActivity {
    /**
     * The article is stored as a Serializable under the "data" key, and setupPlayer reads it back
     * from there.
     */
    public static void launch(Activity context, ArticleBean articleBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", articleBean);
        Nav.fromContext(context)
                .setExtras(bundle).to("/short/video/vertical/SingleVerticalFullScreenNetActivity");

    }


    /**
     * Left empty because a single-article screen has no further pages to fetch.
     */
    @Override
    protected void loadMoreData(LoadCallback<VerticalVideoBean> l) {
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setupPlayer() {
        // If there is no article in the extras, no request is made and the screen gets no data.
        boolean hasData = getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null;
        if (hasData) {
            ArticleBean mArticleBean = (ArticleBean) getIntent().getExtras().getSerializable("data");
            // 按文章 id 请求详情，作为单条视频列表展示
            new ArticleDetailRequest(new ToastErrorCallback<ArticleWrapperBean>() {
                @Override
                public void onSuccess(ArticleWrapperBean articleWrapperBean) {
                    VerticalVideoBean data = new VerticalVideoBean();
                    ArrayList<ArticleBean> list = new ArrayList<>();
                    // The article from the detail response becomes the only element of the list.
                    list.add(articleWrapperBean.getArticle());
                    data.setArticle_list(list);
                    SingleVerticalFullScreenNetActivity.this.onVideoListLoaded(data);
                }
            }).setShortestTime(0)
                    .bindLoadViewHolder(replaceLoad(mRecyclerView))
                    .setTag(this)
                    .exe(mArticleBean.getId());

            // This runs as soon as the request starts, not in its callback, so auto-loading is
            // already off before any result arrives.
            loadMoreFooter.setAutoLoadEnabled(false);
        }

    }

    @Override
    protected void loadNextPage() {

    }
}
