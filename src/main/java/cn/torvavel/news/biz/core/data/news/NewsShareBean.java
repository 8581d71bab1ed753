/*
 * Wraps one DraftDetailBean, supplied at construction and kept in a public field, in a
 * Serializable holder.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

/**
 * 新闻分享的详情
 */
public final class NewsShareBean implements Serializable {

    public DraftDetailBean draftDetailBean;

    public NewsShareBean(DraftDetailBean draftDetailBean) {
        this.draftDetailBean = draftDetailBean;
    }

}
