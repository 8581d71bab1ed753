/*
 * Holds one special topic's title, summary, picture, link, counts, order number, id and follow
 * state as a serializable model extending DBModel. It can convert itself into a ZBNews, so the
 * topic can be shown with the same view used for news items.
 */
package com.miredor.model;

import java.io.Serializable;

/**
 * 专题详情对象
 */
public class ZBSpecial extends DBModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private String title;
    private String summary;
    /** 专题图片 */
    private String pic;
    private String url;
    private Long follow_count;
    private Long news_count;
    private Long order_number;
    private Long id;
    /** 订阅状态 */
    private boolean followed;

    public Long getFollow_count() {
        return follow_count;
    }

    public Long getId() {
        return id;
    }


    public Long getNews_count() {
        return news_count;
    }

    public Long getOrder_number() {
        return order_number;
    }

    public String getPic() {
        return pic;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollow_count(Long followCount) {
        this.follow_count = followCount;
    }

    public void setFollowed(boolean hasFollowed) {
        this.followed = hasFollowed;
    }

    public void setId(Long specialId) {
        this.id = specialId;
    }

    public void setNews_count(Long newsCount) {
        this.news_count = newsCount;
    }

    public void setOrder_number(Long orderNumber) {
        this.order_number = orderNumber;
    }

    public void setPic(String picUrl) {
        this.pic = picUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 专题转新闻对象
     * 专题和新闻对象兼容，显示使用新闻视图
     */
    public ZBNews toNews() {
        // Only four fields are copied: id goes into the news source_id, picture into pic1, and
        // title and summary keep their names. url, counts, order number and followed are not
        // carried over to the news object.
        ZBNews news = new ZBNews();
        news.setSource_id(getId());
        news.setTitle(getTitle());
        news.setSummary(getSummary());
        news.setPic1(getPic());
        return news;
    }

    public String toString() {
        // Lists only the fields declared in this class, ending with followed; nothing from DBModel
        // appears.
        return "ZBSpecial [title=" + title + ", summary=" + summary + ", pic=" + pic + ", url=" + url
                + ", follow_count=" + follow_count + ", news_count=" + news_count + ", order_number=" + order_number
                + ", id=" + id + ", followed=" + followed + "]";
    }
}
