/*
 * Builds a DraftDetailBean subtype that carries only the article read from the given bean.
 */
package cn.torvavel.news.biz.core.data.news;

/**
 * 获取新闻标题的类
 */
public class NewsTitleBean extends DraftDetailBean {

    public NewsTitleBean(DraftDetailBean draftDetailBean) {
        this.setArticle(draftDetailBean.getArticle());
    }
}
