/*
 * Public-field hot news item. mlf_id and sort_number are Strings, not numbers.
 */
package cn.torvavel.news.biz.core.data.news;

public class News24HourHotNewsBean {

    public String id;
    public String list_title;
    public String mlf_id;
    public String sort_number;
    public String tag;
    public String url;
}
