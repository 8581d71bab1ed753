/*
 * Holds the hot articles in article_list, whose elements are HotNewsBean.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ArticleBean;
import java.io.Serializable;
import java.util.List;

public class DraftHotTopNewsBean implements Serializable {
    private List<HotNewsBean> article_list;

    public List<HotNewsBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<HotNewsBean> article_list) {
        this.article_list = article_list;
    }

    /**
     * Adds no members, so each element behaves exactly like an ArticleBean.
     */
    public static class HotNewsBean extends ArticleBean {
    }
}
