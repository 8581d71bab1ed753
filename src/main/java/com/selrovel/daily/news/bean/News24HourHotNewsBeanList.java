/*
 * Public mutable holder for hot_news entries plus banner image URL, URL and has_more paging
 * fields.
 */
package com.selrovel.daily.news.bean;

import java.util.List;

public class News24HourHotNewsBeanList {

    public String banner_image_url;
    public String url;
    public List<News24HourHotNewsBean> hot_news;
    public boolean has_more;

}
