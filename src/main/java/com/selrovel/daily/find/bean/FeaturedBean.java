/*
 * Holds one recommended entry of the discovery page as read-only data: an id, a title, a picture
 * URL and a target URL. Each field has a getter and none has a setter, and the class is
 * Serializable.
 */
package com.selrovel.daily.find.bean;

import java.io.Serializable;

/**
 * One recommended entry of the discovery page (proposal_list).
 */
public class FeaturedBean implements Serializable {
    private long id;
    private String title;
    private String pic_url;
    private String url;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }
}
