/*
 * Holds one page of subject articles plus a has_more flag, extending BaseData with plain
 * accessors; has_more reads false and the list reads null until they are set.
 */
package cn.torvavel.news.biz.core.model;

import java.util.List;

public class SubjectListBean extends BaseData {
    private static final long serialVersionUID = -4208158912844658664L;

    private boolean has_more;
    private List<ArticleBean> article_list;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }
}
