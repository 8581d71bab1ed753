/*
 * Carries one page of column content: an optional article, banner, page and share image URLs, two
 * column lists (columns and column_choice_list) and a has_more flag. isNoMore combines the lists
 * with the flag to decide whether further pages follow.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;

import java.util.List;

public class ColumnContentResponse {

    private ArticleBean article;
    private String banner_image_url;
    private String url;
    private String share_image_url;
    private boolean has_more;
    private List<ColumnBean> column_choice_list;
    private List<ColumnBean> columns;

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

    /**
     * Returns true when both column lists are null, whatever has_more says; otherwise it returns
     * the inverse of has_more. Example: if columns is null, column_choice_list is empty and
     * has_more is true, the result is false, because an empty list is not null.
     */
    public boolean isNoMore() {
        if (columns == null && column_choice_list == null) {
            return true;
        }
        return !has_more;
    }
}
