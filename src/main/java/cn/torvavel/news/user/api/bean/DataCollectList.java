/*
 * Holds ArticleBean lists in two separate fields: collection_list behind accessors, and the public
 * elements field; neither accessor touches elements.
 */
package cn.torvavel.news.user.api.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class DataCollectList {
    private List<ArticleBean> collection_list;


    public List<ArticleBean> getCollection_list() {
        return collection_list;
    }

    public void setCollection_list(List<ArticleBean> collection_list) {
        this.collection_list = collection_list;
    }

    public List<ArticleBean> elements;

}
