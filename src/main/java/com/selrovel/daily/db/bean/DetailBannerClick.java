package com.selrovel.daily.db.bean;

/**
 * A detail-page banner the user has tapped, keyed by the banner's id.
 */
public class DetailBannerClick {

    private String id;

    public DetailBannerClick() {
    }

    public DetailBannerClick(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
