/*
 * Wraps an existing DraftDetailBean by copying only its article into a new instance.
 */
package cn.torvavel.news.biz.core.data.news;

public class NewsCommentMoreBean extends DraftDetailBean {
    public NewsCommentMoreBean(DraftDetailBean bean){
        setArticle(bean.getArticle());
    }
}
