/*
 * Holds an article id, title and url as strings, each read and written through plain accessors.
 * The title is stored in the field list_title.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

public class OfficalArticlesBean implements Serializable {

    private static final long serialVersionUID = 2458031769865186862L;
    /**
     * id : 0
     * list_title : string
     * url : string
     */

    private String id;
    private String list_title;
    private String url;

    public String getId() {
        return id;
    }

    /**
     * Returns list_title; the accessor names use "Title" while the field keeps the name
     * list_title.
     */
    public String getTitle() {
        return list_title;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String list_title) {
        this.list_title = list_title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
