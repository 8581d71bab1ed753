/*
 * Builds a DraftDetailBean subtype holding only the given bean's article.
 */
package cn.torvavel.news.biz.core.data.news;

/**
 * 包装DraftDetailBean
 */
public class NewsWebBean extends DraftDetailBean {

    public NewsWebBean(DraftDetailBean bean) {
        this.setArticle(bean.getArticle());
    }

}
