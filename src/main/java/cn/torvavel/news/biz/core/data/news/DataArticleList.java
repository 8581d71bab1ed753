/*
 * Aggregates one channel feed response: articles, recommendations, focus items, hot columns,
 * column widgets, quick news, a live forecast, ad places and a float window, plus channel settings
 * and paging flags. Every reference field starts null except proposal_count_tip, which the
 * constructor sets to an empty string. Consumers read whichever parts are non-null. Nothing here
 * links the lists to each other or checks that they agree.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.data.ColumnWidget;
import cn.torvavel.news.biz.core.data.FocusWrapperBean;
import cn.torvavel.news.biz.core.data.HotColumnBean;
import cn.torvavel.news.biz.core.data.QuickNewsBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;

import java.util.List;

public class DataArticleList {

    private List<ArticleBean> article_list;
    private List<RecommendBean> recommend_list;
    /**
     * focusWrapperBean and focus_list are separate fields, so setting one leaves the other
     * untouched.
     */
    private FocusWrapperBean focusWrapperBean;
    private List<FocusBean> focus_list;
    private List<HotColumnBean> hot_columns;
    private List<ColumnWidget> column_widget;

    private ChannelBean channel;
    /**
     * has_more is a primitive, so an instance whose has_more is never set reports false.
     */
    private boolean has_more;
    private boolean video_list_play;

    private boolean force_one_switch;
    /**
     * The constructor sets this to an empty string, so getProposal_count_tip returns non-null
     * until setProposal_count_tip is passed null.
     */
    private String proposal_count_tip;
    private QuickNewsBean quick_news_recomend;
    private LiveForecastBean live_forecast;
    private AdsChannelBean adv_places;

    /**
     * These accessors use float_window, which is declared further down. Java allows a method to
     * refer to a field declared later in the class body.
     */
    public ChannelFloatWindowBean getFloat_window() {
        return float_window;
    }

    public void setFloat_window(ChannelFloatWindowBean float_window) {
        this.float_window = float_window;
    }

    /**
     * This is the one ChannelFloatWindowBean holder that getFloat_window and setFloat_window above
     * read and write.
     */
    private ChannelFloatWindowBean float_window;

    /**
     * Of the two assignments, only proposal_count_tip changes from its default; force_one_switch
     * is already false as a primitive.
     */
    public DataArticleList() {
        this.force_one_switch = false;
        this.proposal_count_tip = "";
    }

    public AdsChannelBean getAdv_places() {
        return adv_places;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public List<ColumnWidget> getColumn_widget() {
        return column_widget;
    }

    public FocusWrapperBean getFocusWrapperBean() {
        return focusWrapperBean;
    }

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }

    public List<HotColumnBean> getHot_columns() {
        return hot_columns;
    }

    public LiveForecastBean getLive_forecast() {
        return live_forecast;
    }

    public String getProposal_count_tip() {
        return proposal_count_tip;
    }

    public QuickNewsBean getQuick_news_recomend() {
        return quick_news_recomend;
    }

    public List<RecommendBean> getRecommend_list() {
        return recommend_list;
    }

    public boolean isForce_one_switch() {
        return force_one_switch;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public boolean isVideo_list_play() {
        return video_list_play;
    }

    public void setAdv_places(AdsChannelBean adv_places) {
        this.adv_places = adv_places;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public void setColumn_widget(List<ColumnWidget> column_widget) {
        this.column_widget = column_widget;
    }

    public void setFocusWrapperBean(FocusWrapperBean focusWrapperBean) {
        this.focusWrapperBean = focusWrapperBean;
    }

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }

    public void setForce_one_switch(boolean force_one_switch) {
        this.force_one_switch = force_one_switch;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setHot_columns(List<HotColumnBean> hot_columns) {
        this.hot_columns = hot_columns;
    }

    public void setLive_forecast(LiveForecastBean live_forecast) {
        this.live_forecast = live_forecast;
    }

    public void setProposal_count_tip(String proposal_count_tip) {
        this.proposal_count_tip = proposal_count_tip;
    }

    public void setQuick_news_recomend(QuickNewsBean quick_news_recomend) {
        this.quick_news_recomend = quick_news_recomend;
    }

    public void setRecommend_list(List<RecommendBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setVideo_list_play(boolean video_list_play) {
        this.video_list_play = video_list_play;
    }
}
