package com.obribex.dailyplayer.bean;

import java.io.Serializable;
import java.util.List;

import cn.torvavel.news.biz.core.data.news.ChannelBean;
import cn.torvavel.news.biz.core.model.ArticleBean;

/**
 * One page of the vertical short-video feed.
 */
public class VerticalVideoBean implements Serializable {

    private List<ArticleBean> article_list;
    private List<ArticleBean> hot_video_article_list;
    private boolean has_more;
    private ChannelBean channel;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public List<ArticleBean> getHot_video_article_list() {
        return hot_video_article_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public ChannelBean getChannel() {
        return channel;
    }
}
