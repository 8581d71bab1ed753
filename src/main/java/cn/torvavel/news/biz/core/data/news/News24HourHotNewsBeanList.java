/*
 * Public-field page of hot news items with a banner, a page URL and has_more.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.List;

public class News24HourHotNewsBeanList {

    public String banner_image_url;
    public boolean has_more;
    public String url;
    public List<News24HourHotNewsBean> hot_news;
}
