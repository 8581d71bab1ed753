package com.selrovel.daily.find.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response body of JoinedActivityListRequest: the activities the user has joined.
 */
public class DataHistoryList implements Serializable {
    private List<ArticleBean> list;

    public List<ArticleBean> getList() {
        return list;
    }

    public void setList(List<ArticleBean> list) {
        this.list = list;
    }
}
