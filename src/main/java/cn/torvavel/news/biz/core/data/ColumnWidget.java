/*
 * Feed entry describing one column: its id, name, logo, link, counts, subscription flag and a list
 * of its articles. As an InsertData subclass, it tells list code where to insert it. That place is
 * the position field, which is set through setPosition and stays 0 if never set.
 */
package cn.torvavel.news.biz.core.data;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class ColumnWidget extends InsertData{
    private int column_id;
    private String column_name;
    private String column_logo;
    private String column_url;
    private int subscribe_count;
    private int article_count;
    private boolean subscribed;//当前登录用户是否已经订阅
    /**
     * Serves both as plain data and as the insertion index returned by getInsertPosition.
     */
    private int position;
    private List<ArticleBean> article_list;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_logo() {
        return column_logo;
    }

    public void setColumn_logo(String column_logo) {
        this.column_logo = column_logo;
    }

    public String getColumn_url() {
        return column_url;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Returns the same value as getPosition, so changing one changes the other.
     */
    @Override
    public int getInsertPosition() {
        return position;
    }
}
