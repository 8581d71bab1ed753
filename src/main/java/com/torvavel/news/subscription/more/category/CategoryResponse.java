/*
 * Response shape for category listings: a status code and messages wrapping a list of categories,
 * each with its columns.
 */
package com.torvavel.news.subscription.more.category;

import cn.torvavel.news.biz.core.model.ColumnResponse;

import java.util.List;

public class CategoryResponse {

    public int code;
    public String message;
    public String desc;
    public DataBean data;

    public static class DataBean {

        public List<CategoryBean> elements;

        public static class CategoryBean {

            public int class_id;
            public String class_name;
            public long class_sort_number;
            public boolean has_more;
            /**
             * Defaults to false when nothing else sets it.
             */
            public boolean is_selected=false;
            public List<ColumnResponse.DataBean.ColumnBean> columns;
        }

    }
}
