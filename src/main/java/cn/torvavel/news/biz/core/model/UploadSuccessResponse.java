/*
 * Holds the single url string that results from an upload, through a plain getter and setter.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class UploadSuccessResponse implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
