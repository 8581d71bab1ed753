/*
 * Same article, new type: only the passed bean's article is carried over.
 */
package com.selrovel.zjxw.detail.request.bean;

public class NewsTitleBean extends DraftDetailBean {

    public NewsTitleBean(DraftDetailBean draftDetailBean) {
        this.setArticle(draftDetailBean.getArticle());
    }
}
