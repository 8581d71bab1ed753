/*
 * Holds one group of articles with its id and name, a list of ArticleBean entries, a flag telling
 * whether more articles exist, and a clickChannel flag. Every field has a plain getter and setter
 * with no checks between them.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class SpecialGroupBean implements Serializable {
    private String group_id;
    private String group_name;
    /**
     * Set and read only through its own accessors, independent of the group's articles.
     */
    private boolean clickChannel;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public boolean isClickChannel() {
        return clickChannel;
    }

    public void setClickChannel(boolean clickChannel) {
        this.clickChannel = clickChannel;
    }

    /**
     * Returned as stored, so it may be null until set.
     */
    private List<ArticleBean> group_articles;

    /**
     * Kept separately from the list, so the list's size does not set this flag.
     */
    private boolean group_has_more;

    public List<ArticleBean> getGroup_articles() {
        return group_articles;
    }

    public void setGroup_articles(List<ArticleBean> group_articles) {
        this.group_articles = group_articles;
    }

    public boolean isGroup_has_more() {
        return group_has_more;
    }

    public void setGroup_has_more(boolean group_has_more) {
        this.group_has_more = group_has_more;
    }
}
