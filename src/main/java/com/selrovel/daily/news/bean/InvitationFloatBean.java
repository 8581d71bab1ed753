/*
 * Serializable holder for an invitation float's picture URL, target URL and topable and closeable
 * flags, with plain accessors only.
 */
package com.selrovel.daily.news.bean;

import java.io.Serializable;

/**
 * 邀请浮窗
 */

public class InvitationFloatBean implements Serializable {
    private String pic_url;
    private String url;
    private boolean topable;
    private boolean closeable;

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Unlike FloatWindowBean and BrokeNewsBean, closeable is read here with isCloseable, so code
     * that handles all three classes must use the matching accessor for each.
     */
    public boolean isCloseable() {
        return closeable;
    }

    public boolean isTopable() {
        return topable;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setTopable(boolean topable) {
        this.topable = topable;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
