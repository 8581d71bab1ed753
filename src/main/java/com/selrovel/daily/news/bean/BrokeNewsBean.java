/*
 * Plain holder for an entry's icon URL, link URL and two display flags, with only getters and
 * setters and no logic.
 */
package com.selrovel.daily.news.bean;

/**
 * 突发新闻占位实体
 */

public class BrokeNewsBean {
    private String broke_news_icon;
    private boolean closeable;
    private String link_url;
    private boolean topable;                  //置顶显示

    public String getBroke_news_icon() {
        return broke_news_icon;
    }

    /**
     * Unlike isTopable, the closeable flag is read through a get-prefixed accessor, so callers
     * must use getCloseable rather than isCloseable.
     */
    public boolean getCloseable() {
        return closeable;
    }

    public String getLink_url() {
        return link_url;
    }

    public boolean isTopable() {
        return topable;
    }

    public void setBroke_news_icon(String broke_news_icon) {
        this.broke_news_icon = broke_news_icon;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setTopable(boolean topable) {
        this.topable = topable;
    }
}
