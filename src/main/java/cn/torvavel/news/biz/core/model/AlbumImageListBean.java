/*
 * Read-only holder for one album image's description and image URL; with getters only and no
 * setters, the fields can be filled only by code that writes them directly, such as reflection.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class AlbumImageListBean implements Serializable {
    private static final long serialVersionUID = -3208332003586917497L;

    private String description;
    private String image_url;

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }
}
