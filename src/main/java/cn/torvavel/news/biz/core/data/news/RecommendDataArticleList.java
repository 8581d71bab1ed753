/*
 * Groups a channel with three article lists (main, top and hot video) and a video_list_play flag,
 * all exposed through plain getters and setters. Each setter stores the list reference it is
 * given, and each getter returns that same reference. Every field is null, or false for the flag,
 * until its setter runs, so callers must check for null before iterating a list.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class RecommendDataArticleList {

    private ChannelBean channel;
    private List<ArticleBean> article_list;
    private List<ArticleBean> top_article_list;
    private List<ArticleBean> hot_video_article_list;
    /**
     * Defaults to false when its setter is never called.
     */
    private boolean video_list_play;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public List<ArticleBean> getHot_video_article_list() {
        return hot_video_article_list;
    }

    public List<ArticleBean> getTop_article_list() {
        return top_article_list;
    }

    public boolean isVideo_list_play() {
        return video_list_play;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public void setHot_video_article_list(List<ArticleBean> hot_video_article_list) {
        this.hot_video_article_list = hot_video_article_list;
    }

    public void setTop_article_list(List<ArticleBean> top_article_list) {
        this.top_article_list = top_article_list;
    }

    public void setVideo_list_play(boolean video_list_play) {
        this.video_list_play = video_list_play;
    }

}
