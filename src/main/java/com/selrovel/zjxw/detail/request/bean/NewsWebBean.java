/*
 * Carries the source bean's article under its own type; the argument must not be null.
 */
package com.selrovel.zjxw.detail.request.bean;

/**
 * desc   : 正文WebView里面的内容
 */
public class NewsWebBean extends DraftDetailBean {
    public NewsWebBean(DraftDetailBean draftDetailBean) {
        this.setArticle(draftDetailBean.getArticle());
    }
}
