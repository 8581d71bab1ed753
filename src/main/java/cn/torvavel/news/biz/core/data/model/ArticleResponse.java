/*
 * Response envelope with a numeric code, a message and a DataBean payload. The payload holds the
 * article elements, a has_more flag, the video-list-play switch and the pinned articles.
 */
package cn.torvavel.news.biz.core.data.model;

import cn.torvavel.news.biz.core.model.SubscriptionArticleBean;

import java.util.List;

public class ArticleResponse {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean{
        public boolean has_more;
        public List<SubscriptionArticleBean> elements;
        /** 是否支持视频列表直接播放 */
        public boolean video_list_play;
        /** 置顶文章list */
        public List<SubscriptionArticleBean> top_article_list;
    }
}
