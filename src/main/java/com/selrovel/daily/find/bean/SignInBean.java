package com.selrovel.daily.find.bean;

import java.io.Serializable;

/**
 * The sign-in entry shown in the discovery header.
 */
public class SignInBean implements Serializable {
    private String title;
    private String pic_url;
    private String url;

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
