/*
 * Parsed search reply: a status code and a data block holding a has-more flag and a list of column
 * entries that reuse the shared column model.
 */
package com.torvavel.news.subscription.more.search;

import cn.torvavel.news.biz.core.model.ColumnResponse;

import java.util.List;

public class SearchResponse {

    public int code;
    public DataBean data;

    public static class DataBean {
        public boolean has_more;

        public List<ColumnBean> elements;

        public static class ColumnBean extends ColumnResponse.DataBean.ColumnBean {
        }
    }
}
