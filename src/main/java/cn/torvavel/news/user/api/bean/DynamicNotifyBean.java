/*
 * Holds a dynamic notification's text, reply text, a single image URL and a list of image URLs,
 * all read through getters.
 */
package cn.torvavel.news.user.api.bean;

import java.util.List;

public class DynamicNotifyBean {

    private String content;
    private String reply_content;
    private String image_url;
    private List<String> image_url_list;

    public String getContent() {
        return content;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<String> getImage_url_list() {
        return image_url_list;
    }

    /**
     * Returns null instead of throwing when the list is missing or the index is outside it; for
     * example, index 3 of a 3-item list gives null.
     */
    public String urlByIndex(int index) {
        if (image_url_list != null && index >= 0 && index < image_url_list.size()) {
            return image_url_list.get(index);
        }
        return null;
    }
}
