/*
 * Serializable wrapper around one detail bean in a public field; serializing it also requires that
 * bean, when set, to be serializable.
 */
package com.selrovel.zjxw.detail.request.bean;

import java.io.Serializable;

/**
 * desc   : 分享bean
 */
public final class NewsShareBean implements Serializable {
    public DraftDetailBean draftDetailBean;


    public NewsShareBean(DraftDetailBean draftDetailBean) {
        this.draftDetailBean = draftDetailBean;
    }
}
