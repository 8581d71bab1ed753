/*
 * Aggregates the modules one channel page can carry, from the article list and focus carousel to
 * ad slots, recommendations, hot columns and a floating window. It also holds a video-play flag
 * and a has_more paging flag. Each field is independently nullable and reached only through its
 * getter and setter, so consumers must check each module before using it. The holder does no
 * copying, merging or derivation between fields.
 */
package com.selrovel.daily.news.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;

import com.selrovel.daily.list.bean.ColumnWidget;
import com.selrovel.daily.list.bean.FocusWrapperBean;
import com.selrovel.daily.list.bean.HotColumnBean;
import com.selrovel.daily.list.bean.QuickNewsBean;

import java.util.List;

public class DataArticleList {
    /**
     * 文章列表
     */
    private List<ArticleBean> article_list;
    /**
     * 栏目组件
     */
    private List<ColumnWidget> column_widget;
    /**
     * 本频道信息
     */
    private ChannelBean channel;
    /**
     * 焦点轮播图列表
     */
    private List<FocusBean> focus_list;
    /**
     * 广告配置
     */
    private AdsChannelBean adv_places;
    /**
     * 快讯模块
     */
    private QuickNewsBean quick_news_recomend;
    /**
     * 直播预告模块
     */
    private LiveForecastBean live_forecast;
    /**
     * 为你推荐
     */
    private List<RecommendBean> recommend_list;
    /**
     * 浮窗信息流
     */
    private ChannelFloatWindowBean float_window;
    /**
     * 热门栏目
     */
    private List<HotColumnBean> hot_columns;

    /**
     * 焦点轮播图
     */
    private FocusWrapperBean focusWrapperBean;

    /**
     * 列表是否支持视频播放
     */
    private boolean video_list_play;

    /**
     * 是否有更多数据
     */
    private boolean has_more;

    /**
     * has_more is a primitive that defaults to false, so a page whose data never sets it reads as
     * the last page.
     */
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }

    /**
     * Returns the ad slot groups as one AdsChannelBean; even when this object is present, any of
     * its slot lists may still be null.
     */
    public AdsChannelBean getAdv_places() {
        return adv_places;
    }

    public void setAdv_places(AdsChannelBean adv_places) {
        this.adv_places = adv_places;
    }

    public QuickNewsBean getQuick_news_recomend() {
        return quick_news_recomend;
    }

    public void setQuick_news_recomend(QuickNewsBean quick_news_recomend) {
        this.quick_news_recomend = quick_news_recomend;
    }

    public LiveForecastBean getLive_forecast() {
        return live_forecast;
    }

    public void setLive_forecast(LiveForecastBean live_forecast) {
        this.live_forecast = live_forecast;
    }

    public List<RecommendBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public ChannelFloatWindowBean getFloat_window() {
        return float_window;
    }

    public void setFloat_window(ChannelFloatWindowBean float_window) {
        this.float_window = float_window;
    }

    public List<HotColumnBean> getHot_columns() {
        return hot_columns;
    }

    public void setHot_columns(List<HotColumnBean> hot_columns) {
        this.hot_columns = hot_columns;
    }

    /**
     * video_list_play is a primitive boolean that defaults to false, so it reads false unless it
     * is explicitly set to true.
     */
    public boolean isVideo_list_play() {
        return video_list_play;
    }

    public void setVideo_list_play(boolean video_list_play) {
        this.video_list_play = video_list_play;
    }

    /**
     * focusWrapperBean is stored apart from focus_list. Nothing here builds one from the other, so
     * whichever code fills it must do so separately and keep the two consistent.
     */
    public FocusWrapperBean getFocusWrapperBean() {
        return focusWrapperBean;
    }

    public void setFocusWrapperBean(FocusWrapperBean focusWrapperBean) {
        this.focusWrapperBean = focusWrapperBean;
    }

    /**
     * Returns the stored widget list reference itself rather than a copy, so changes made through
     * it affect this object.
     */
    public List<ColumnWidget> getColumn_widget() {
        return column_widget;
    }

    public void setColumn_widget(List<ColumnWidget> column_widget) {
        this.column_widget = column_widget;
    }
}
