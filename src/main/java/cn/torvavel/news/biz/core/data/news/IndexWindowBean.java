/*
 * Pairs a picture address with a target address, each with a getter and setter. Both stay null
 * until they are set or read in.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

public class IndexWindowBean implements Serializable {
    private String pic_url;
    private String url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
