/*
 * Selection feed data: pinned articles, the main article list and a video-list-play flag.
 */
package cn.torvavel.news.biz.core.data.model;

import cn.torvavel.news.biz.core.network.UnusedMarker;
import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class SelectionResponse implements UnusedMarker {
    public List<ArticleBean> top_article_list;//顶部文章list
    public List<ArticleBean> article_list; //文章列表
    /**
     * Private, unlike the lists, so it is read and written only through isVideo_list_play and
     * setVideo_list_play.
     */
    private boolean video_list_play;

    public boolean isVideo_list_play() {
        return video_list_play;
    }

    public void setVideo_list_play(boolean video_list_play) {
        this.video_list_play = video_list_play;
    }
}
