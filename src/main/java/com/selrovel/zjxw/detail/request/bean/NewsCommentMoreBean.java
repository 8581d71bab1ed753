/*
 * Wraps a detail bean under a distinct type, copying only its article reference.
 */
package com.selrovel.zjxw.detail.request.bean;

public class NewsCommentMoreBean extends DraftDetailBean {
    public NewsCommentMoreBean(DraftDetailBean bean) {
        this.setArticle(bean.getArticle());
    }
}
