/*
 * Mutable serializable record of one banner: an image, a link URL, a displayed flag and a long
 * update time, each with a plain getter and setter and no checks.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so serialization derives one from the class structure, and any
 * field change breaks reading copies serialized before it.
 */
public class BannerBean implements Serializable {
    private String banner_image;
    private String banner_url;
    private boolean displayed;
    private long updated_time;

    public String getBanner_image() {
        return banner_image;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public long getUpdated_time() {
        return updated_time;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public void setUpdated_time(long updated_time) {
        this.updated_time = updated_time;
    }
}
