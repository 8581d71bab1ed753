package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

public class RecommendBean implements Serializable {
    private String id;
    private String title;
    private String url;
    private String pic_url;
    private int mode;
    private int type;
    private int pic_mode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPic_mode() {
        return pic_mode;
    }

    public void setPic_mode(int pic_mode) {
        this.pic_mode = pic_mode;
    }
}
