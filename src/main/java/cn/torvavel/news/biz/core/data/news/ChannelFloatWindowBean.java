/*
 * Read-only holder of a float window's image address, the address it opens, and whether it may be
 * closed. closeable is false when it is never set.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

/**
 * The float window of a channel's article list.
 */
public class ChannelFloatWindowBean implements Serializable {

    private String image_url;
    private String url;
    private boolean closeable;

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCloseable() {
        return closeable;
    }
}
