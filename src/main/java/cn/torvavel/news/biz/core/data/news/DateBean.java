/*
 * Holds one date string in date_str without parsing it, so its format is whatever was stored.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

public class DateBean implements Serializable {
    private String date_str;

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }
}
