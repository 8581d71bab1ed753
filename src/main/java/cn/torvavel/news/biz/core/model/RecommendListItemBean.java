/*
 * Serializable public-field record of one recommendation item: button URLs and a button name,
 * introduction strings, articles, and three int settings, with no accessors and no defaults beyond
 * Java's nulls and zeros.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class RecommendListItemBean implements Serializable {
    public String button_jump_url;
    public String button_jump_new_url;
    public List<String> introductions;
    public List<ArticleBean> articles;
    public String button_name;
    public String selected_button_url;
    public String unselected_button_url;
    public int ref_content_type;
    public int jump_model;
    public int jump_article_detail;
}
