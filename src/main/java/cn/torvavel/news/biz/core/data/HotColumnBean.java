/*
 * Serializable holder for one hot-column entry: an id, a picture url, a title, a last-update value
 * and a link url. It has plain getters and setters, with no validation or defaults beyond the Java
 * field defaults.
 */
package cn.torvavel.news.biz.core.data;

import java.io.Serializable;

public class HotColumnBean implements Serializable {
    private int column_id;
    private String pic_url;
    private String title;
    /**
     * Kept as a String; nothing here parses it or checks its format.
     */
    private String last_update;
    private String url;

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
