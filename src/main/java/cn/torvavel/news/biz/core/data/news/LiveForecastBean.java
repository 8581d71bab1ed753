/*
 * Bundles a list of ArticleBean items with a count and a has_more flag. count is stored as given;
 * nothing here ties it to article_list.size(), so the two may differ.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class LiveForecastBean {

    private List<ArticleBean> article_list;
    private int count;
    private boolean has_more;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public int getCount() {
        return count;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
