/*
 * Plays one vertical video in full screen; the screen is opened through startWithArticle or
 * startWithPageType with the article as the data extra. setupPlayer reads that article and reloads
 * its detail, using RedBoatArticleRequest when its doc category is 2 and ArticleDetailTask2
 * otherwise. Every outcome of either request (success, cancel or error) loads a one-item list into
 * the pager. When no article comes back, that item is a new empty ArticleBean. Both paging hooks
 * are empty and no footer is shown.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.torvavel.news.biz.core.data.ArticleWrapperBean;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.task.ArticleDetailTask2;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import com.obribex.dailyplayer.api.RedBoatArticleRequest;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.selrovel.core.load.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public class SingleVerticalFullScreenActivity extends BaseVerticalFullScreenActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void setupPlayer() {
        // Nothing is loaded when the extra is missing; the layout manager's loading state is
        // cleared right after the request starts, not when it finishes.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            ArticleBean bean = (ArticleBean) getIntent().getExtras().getSerializable("data");
            // Doc category 2 takes the RedBoatArticleRequest path; any other value uses
            // ArticleDetailTask2.
            boolean isRedBoat = bean.getDoc_category() == 2;
            loadArticle(bean, isRedBoat);
            layoutManager.setLoading(false);
        }

    }

    @Override
    protected void loadNextPage() {

    }

    @Override
    protected void loadMoreData(LoadCallback<VerticalVideoBean> callback) {

    }


    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

    /**
     * Does nothing for a null article or a null id. Both requests are called with the id, null and
     * the channel tag built from this activity's intent.
     */
    private void loadArticle(ArticleBean article, boolean isFeather) {
        if (article != null) {
            String id = article.getId();
            if (null != id) {
                if (!isFeather) {
                    new ArticleDetailTask2(new LoadCallback<DraftDetailBean>() {
                        @Override
                        public void onSuccess(DraftDetailBean nt) {
                            // Starts from an empty ArticleBean so the pager always gets one item;
                            // it is replaced when the response carries an article.
                            ArticleBean parentArticle = new ArticleBean();
                            if (nt != null && nt.getArticle() != null) {
                                parentArticle = nt.getArticle();
                            }
                            VerticalVideoBean bean = new VerticalVideoBean();
                            List<ArticleBean> list = new ArrayList<>();
                            list.add(parentArticle);
                            bean.setArticle_list(list);
                            onVideoListLoaded(bean);
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled request still loads one empty article, so the pager is
                            // not left without a list.
                            ArticleBean parentArticle = new ArticleBean();
                            VerticalVideoBean bean = new VerticalVideoBean();
                            List<ArticleBean> list = new ArrayList<>();
                            list.add(parentArticle);
                            bean.setArticle_list(list);
                            onVideoListLoaded(bean);
                        }

                        @Override
                        public void onError(String errorCode, int httpStatusCode) {
                            // Errors are handled like a cancel: errorCode and httpStatusCode are
                            // not used and an empty article is loaded.
                            ArticleBean parentArticle = new ArticleBean();
                            VerticalVideoBean bean = new VerticalVideoBean();
                            List<ArticleBean> list = new ArrayList<>();
                            list.add(parentArticle);
                            bean.setArticle_list(list);
                            onVideoListLoaded(bean);
                        }
                    }).exe(id, null, CommonUtils.buildChannelTag(getIntent()));
                } else {
                    new RedBoatArticleRequest(new LoadCallback<ArticleWrapperBean>() {
                        @Override
                        public void onSuccess(ArticleWrapperBean wrapperBean) {
                            // Same shape as the detail path, but the article is read from the
                            // ArticleWrapperBean.
                            ArticleBean parentArticle = new ArticleBean();
                            if (wrapperBean != null && wrapperBean.getArticle() != null) {
                                parentArticle = wrapperBean.getArticle();
                            }
                            VerticalVideoBean bean = new VerticalVideoBean();
                            List<ArticleBean> list = new ArrayList<>();
                            list.add(parentArticle);
                            bean.setArticle_list(list);
                            onVideoListLoaded(bean);
                        }

                        @Override
                        public void onCancel() {
                            ArticleBean parentArticle = new ArticleBean();
                            VerticalVideoBean bean = new VerticalVideoBean();
                            List<ArticleBean> list = new ArrayList<>();
                            list.add(parentArticle);
                            bean.setArticle_list(list);
                            onVideoListLoaded(bean);
                        }

                        @Override
                        public void onError(String errorCode, int httpStatusCode) {
                            ArticleBean parentArticle = new ArticleBean();
                            VerticalVideoBean bean = new VerticalVideoBean();
                            List<ArticleBean> list = new ArrayList<>();
                            list.add(parentArticle);
                            bean.setArticle_list(list);
                            onVideoListLoaded(bean);
                        }
                    }).exe(id, null, CommonUtils.buildChannelTag(getIntent()));
                }
            }
        }
    }

    /**
     * Adds page_type to the extras next to the article and opens the same route as
     * startWithArticle.
     */
    public static void startWithPageType(Activity context, ArticleBean articleBean, int pageType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", articleBean);
        bundle.putInt("page_type", pageType);
        Nav.fromContext(context).setExtras(bundle).to("/short/video/vertical/SingleVerticalFullScreenActivity");
    }

    /**
     * Opens this screen by route with only the data extra.
     */
    public static void startWithArticle(Context context, ArticleBean articleBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", articleBean);
        Nav.fromContext(context).setExtras(bundle).to("/short/video/vertical/SingleVerticalFullScreenActivity");
    }
}
