/*
 * A response model made of public fields, nested as data and then three lists. Banner and area
 * entries carry a name, a picture and a target URL, and area entries also carry an alert flag and
 * text. Each category holds its own links, which have ids, a type, a WeChat id and hot/new flags.
 */
package cn.torvavel.news.service.model;

import java.util.List;

/**
 * Response of /api/web_link/info: banner entries, the area's recommended services and the
 * service categories with their links.
 */
public class ServiceResponse {

    public DataBean data;

    public static class DataBean {
        /**
         * None of these lists has a default value, so any list the response omits stays null.
         */
        public List<TopListBean> top_list;
        public List<AreaListBean> area_list;
        public List<CategoryListBean> category_list;

        public static class TopListBean {
            public String name;
            public String pic_url;
            public String service_url;
        }

        public static class AreaListBean {
            public String name;
            public String pic_url;
            public String service_url;
            public boolean alert;
            public String alert_text;
        }

        public static class CategoryListBean {
            public long category_id;
            public String category_name;
            public boolean is_Selected;
            public List<WebLinkListBean> web_link_list;

            public static class WebLinkListBean {
                public long id;
                public String name;
                public String pic_url;
                public String service_url;
                public int type;
                public String wechat_id;
                public boolean alert;
                public String alert_text;
                public boolean show_hot;
                public boolean show_new;
            }
        }
    }
}
