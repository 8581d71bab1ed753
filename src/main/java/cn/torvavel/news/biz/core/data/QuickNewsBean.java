/*
 * Holds quick-news items as FocusBean entries together with a picture url. As an InsertData
 * subclass, it is placed by its position field, which is 0 until setPosition changes it.
 */
package cn.torvavel.news.biz.core.data;

import cn.torvavel.news.biz.core.model.FocusBean;

import java.util.List;

public class QuickNewsBean extends InsertData{
    private int position;
    private String pic_url;
    private List<FocusBean> articles;

    public List<FocusBean> getArticles() {
        return articles;
    }

    public void setArticles(List<FocusBean> articles) {
        this.articles = articles;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * Returns the position field, so setPosition alone decides where this block is inserted.
     */
    @Override
    public int getInsertPosition() {
        return position;
    }
}
