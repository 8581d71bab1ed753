/*
 * Serializable item carrying a type int alongside optional ZBOfficer and ZBNews fields; nothing
 * here ties the type value to which field is set.
 */
package com.miredor.model;

import java.io.Serializable;

public class PoliticalModel implements Serializable {
    public static final int TYPE_OFFICER = 0;
    public static final int TYPE_NEWS = 1;

    /**
     * Defaults to 0, which equals TYPE_OFFICER, when setType is never called.
     */
    private int type;

    private ZBOfficer officer;

    private ZBNews news;

    public ZBNews getNews() {
        return news;
    }

    public void setNews(ZBNews news) {
        this.news = news;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ZBOfficer getOfficer() {
        return officer;
    }

    public void setOfficer(ZBOfficer officer) {
        this.officer = officer;
    }
}
