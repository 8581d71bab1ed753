/*
 * Response envelope for categories: a code, a message and a request id wrap a data object whose
 * elements list the categories, and each category carries its own columns and a selection flag.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class CategoryResponse implements Serializable {

    public int code;
    public DataBean data;
    public String message;
    public String request_id;

    public static class DataBean implements Serializable {
        public List<CategoryBean> elements;

        public static class CategoryBean implements Serializable {
            public int class_id;
            public String class_name;
            public long class_sort_number;
            public boolean has_more;
            /**
             * The element type is ColumnResponse.DataBean.ColumnBean, not the top-level ColumnBean
             * in this package.
             */
            public List<ColumnResponse.DataBean.ColumnBean> columns;
            /**
             * Starts false, so a category is unselected until code assigns true.
             */
            public boolean is_selected = false;
        }
    }
}
