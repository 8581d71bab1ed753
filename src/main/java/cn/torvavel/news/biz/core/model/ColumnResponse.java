/*
 * Wraps a column list: data holds elements, and each entry exposes public id, name, pic_url,
 * description, article_count, subscribe_count and a subscribed flag, with no accessors.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class ColumnResponse {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<ColumnBean> elements;

        public static class ColumnBean implements Serializable {
            public String id;
            public String name;
            public String pic_url;
            public String description;
            public int article_count;
            public int subscribe_count;
            public boolean subscribed;
        }
    }
}
