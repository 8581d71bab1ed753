/*
 * Wraps a single column's detail from a response: display links, subscription state, column-kind
 * flags and rank data. Counts come in pairs, an int plus a *_general string. The rank date range,
 * the per-type rank entries and the area entries are nested as static classes. Unlike the rank
 * beans, none of these classes implements Serializable.
 */
package cn.torvavel.android.sail.list.model;

import java.util.List;

/**
 * 星航阁Sail专栏详情Bean
 */
public class SailDetailResponse {

    public DetailBean detail;

    /** 专栏详情bean */
    public static class DetailBean {

        public String background_url;
        public int    id;
        public String name;
        public String pic_url;
        public String share_url;
        public String url;
        public int    current_subscribe_count;
        public int    subscribe_count;
        public String subscribe_count_general;
        public int    article_count;
        public String article_count_general;
        public int    actual_article_count;
        public boolean subscribed;
        public String  description;
        public boolean recommended;
        public long    sort_number;
        public int     hit_rank_count;
        public String  hit_rank_count_general;
        public boolean normal_column;
        public boolean red_boat_column;
        public boolean rank_hited;
        public String  rank_card_url;
        public String  rank_share_url;
        public int     priority_level;
        public RankDateBean rank_date;
        /**
         * These lists have no default value and stay null unless filled.
         */
        public List<RankInfoBean>              rank_info;
        public List<CloumnClassAreaListBean> cloumn_class_area_list;
        /** 榜单时间 */
        public static class RankDateBean {
            public String begin_date;
            public String end_date;
        }
        /** 榜单相关信息 */
        public static class RankInfoBean {
            /**
             * Each entry links a rank type id and name to the column's current rank for that type.
             */
            public int     current_rank;
            public int     rank_type_id;
            public String  rank_type_name;
            public boolean on_rank;
        }
        /** 地域 */
        public static class CloumnClassAreaListBean {
            public String area_code;
            public int    area_type;
        }

    }
}
