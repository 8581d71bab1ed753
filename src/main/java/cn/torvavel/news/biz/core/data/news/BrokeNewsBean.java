/*
 * Describes an entry point with an icon, a link URL and two flags, closeable and topable. Both
 * flags read false until set, and the strings read null.
 */
package cn.torvavel.news.biz.core.data.news;

public class BrokeNewsBean {

    private String broke_news_icon;
    private boolean closeable;
    private String link_url;
    private boolean topable;

    public String getBroke_news_icon() {
        return broke_news_icon;
    }

    /**
     * This boolean is read through a get-prefixed accessor rather than is, unlike isTopable below.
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
