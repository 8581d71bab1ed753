/*
 * Builds a DraftDetailBean subtype holding only the given bean's article.
 */
package cn.torvavel.news.biz.core.data.news;

/**
 * 新闻来源单独处理，
 */
public class NewsSourceBean extends DraftDetailBean {

    /**
     * A null bean throws NullPointerException at getArticle.
     */
    public NewsSourceBean(DraftDetailBean bean) {
        this.setArticle(bean.getArticle());
    }
}
