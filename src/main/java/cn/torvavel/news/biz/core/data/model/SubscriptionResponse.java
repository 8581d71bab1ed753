/*
 * Subscription feed data: a subscribed flag, a has_more flag, recommended columns as
 * SailColumnBean and the article list. A private video-play flag sits behind a getter and setter.
 */
package cn.torvavel.news.biz.core.data.model;

import cn.torvavel.news.biz.core.network.UnusedMarker;
import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class SubscriptionResponse implements UnusedMarker {
    public boolean has_subscribe; //是否订阅了，true 订阅了号。false 没有订阅任何投放号
    public boolean has_more;
    public List<SailColumnBean> recommend_list;
    public List<ArticleBean> article_list;
    private boolean video_list_play;//是否支持视频自动播放
    public boolean isVideo_list_play() {
        return video_list_play;
    }

    public void setVideo_list_play(boolean video_list_play) {
        this.video_list_play = video_list_play;
    }
}
