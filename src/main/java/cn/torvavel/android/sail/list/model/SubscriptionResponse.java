/*
 * Holds recommended columns and articles for the recommendation feed, with has_more and
 * has_subscribe flags and a private video_list_play flag.
 */
package cn.torvavel.android.sail.list.model;

import cn.torvavel.news.biz.core.k.i;
import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

/**
 * 推荐订阅响应实体
 */
public class SubscriptionResponse implements i {
    public boolean has_more;
    public boolean has_subscribe;
    public List<ColumnBean> recommend_list;
    public List<ArticleBean> article_list;
    /**
     * Defaults to false and is read and written only through the accessor pair, matching the
     * selection response.
     */
    private boolean video_list_play;

    public boolean isVideo_list_play() {
        return video_list_play;
    }

    public void setVideo_list_play(boolean video_list_play) {
        this.video_list_play = video_list_play;
    }
}
