/*
 * Holds one related article as its id, title, picture, uri scheme, column name and column link,
 * and a like count. All fields are plain strings, read and written through matching getters and
 * setters with no validation.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class RelatedNewsBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String uri_scheme;
    private String column_name;
    private String column_url;
    /**
     * Kept as a String rather than a number, so the like count is stored and returned exactly as
     * it was set.
     */
    private String like_count_general;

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

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_url() {
        return column_url;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }

    public String getLike_count_general() {
        return like_count_general;
    }

    public void setLike_count_general(String like_count_general) {
        this.like_count_general = like_count_general;
    }
}
