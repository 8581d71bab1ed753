/*
 * Holds one related subject as its id, title, picture and uri scheme, each a plain string with a
 * matching getter and setter.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class RelatedSubjectsBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String uri_scheme;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUri_scheme() {
        return uri_scheme;
    }

    public void setUri_scheme(String uri_scheme) {
        this.uri_scheme = uri_scheme;
    }
}
