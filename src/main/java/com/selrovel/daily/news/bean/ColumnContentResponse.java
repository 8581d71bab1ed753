/*
 * Holds one page of column content: an article, banner and share image URLs, a page URL, two
 * column lists and a has_more flag. Besides plain accessors, isNoMore derives the paging stop
 * signal from the two lists and the flag. Callers can use it to decide whether to request another
 * page.
 */
package com.selrovel.daily.news.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;

import java.util.List;

public class ColumnContentResponse {
    private ArticleBean article;
    private String banner_image_url;
    private List<ColumnBean> column_choice_list;
    private List<ColumnBean> columns;
    private boolean has_more;
    private String share_image_url;
    private String url;

    public ArticleBean getArticle() {
        return article;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public List<ColumnBean> getColumn_choice_list() {
        return column_choice_list;
    }

    public List<ColumnBean> getColumns() {
        return columns;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHas_more() {
        return has_more;
    }

    /**
     * 包括分页判断
     */
    public boolean isNoMore() {
        // True when both column lists are null or has_more is false. For example, with both lists
        // null it gives true even if has_more is true. With an empty but non-null list and
        // has_more true it gives false, so an empty page alone does not stop paging.
        return (columns == null && column_choice_list == null) || !has_more;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public void setColumn_choice_list(List<ColumnBean> column_choice_list) {
        this.column_choice_list = column_choice_list;
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
