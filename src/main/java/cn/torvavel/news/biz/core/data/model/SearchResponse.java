/*
 * Search result envelope: a code and a DataBean with has_more and a list of ColumnBean.
 */
package cn.torvavel.news.biz.core.data.model;

import cn.torvavel.news.biz.core.model.ColumnResponse;

import java.util.List;

public class SearchResponse {

    public int code;

    public DataBean data;

    public static class DataBean {

        public boolean has_more;
        public List<ColumnBean> elements;

        /**
         * Adds nothing to ColumnResponse.DataBean.ColumnBean; it only gives search results their
         * own type.
         */
        public static class ColumnBean extends ColumnResponse.DataBean.ColumnBean {
        }

    }
}
