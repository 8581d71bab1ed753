/*
 * Holds an invitation floating window: a picture URL, a target URL, and closeable and topable
 * flags that default to false. The class implements Serializable, and every field is a String or a
 * boolean.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

/**
 * @des 邀请悬浮框
 */

public class InvitationFloatBean implements Serializable {

    private String pic_url;
    private boolean closeable;
    private boolean topable;
    private String url;

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }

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
