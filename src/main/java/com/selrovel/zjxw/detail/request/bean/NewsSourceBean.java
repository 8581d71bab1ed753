/*
 * Retypes a detail bean by taking over just its article; a null argument throws.
 */
package com.selrovel.zjxw.detail.request.bean;

public class NewsSourceBean extends DraftDetailBean {
    public NewsSourceBean(DraftDetailBean bean) {
        this.setArticle(bean.getArticle());
    }
}
