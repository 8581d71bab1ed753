/*
 * Wraps a single column's detail in DetailBean. DetailBean holds the column's counts, flags and
 * URLs and adds a rank date range, its standing for each rank type and a list of area entries. The
 * nested types sit between DetailBean's fields, but all are static classes holding only public
 * fields.
 */
package cn.torvavel.news.biz.core.data.model;

import java.util.List;

public class SailDetailResponse {


    public DetailBean detail;

    public static class DetailBean {

        public int id;
        public String name;
        public String pic_url;
        public String background_url;
        public String description;
        public int current_subscribe_count;
        public String subscribe_count_general;
        public int subscribe_count;
        public int priority_level;
        public boolean rank_hited;
        public int hit_rank_count;
        public String hit_rank_count_general;
        public int article_count;
        public String article_count_general;
        public int actual_article_count;
        public boolean recommended;
        public boolean red_boat_column;
        public boolean normal_column;
        public boolean subscribed;
        public String share_url;
        public String rank_share_url;
        public String card_url;
        public String rank_card_url;
        public RankDateBean rank_date;

        /**
         * Start and end dates of the rank period, kept as strings with no format enforced here.
         */
        public static class RankDateBean {
            public String begin_date;
            public String end_date;
        }


        public List<RankInfoBean> rank_info;

        /**
         * Standing for one rank type: its id and name, whether the column is on that rank, and its
         * current position.
         */
        public static class RankInfoBean {

            public int rank_type_id;
            public String rank_type_name;
            public boolean on_rank;
            public int current_rank;
        }

        public List<CloumnClassAreaListBean> cloumn_class_area_list;

        /**
         * One area entry: an area_code string and an int area_type.
         */
        public static class CloumnClassAreaListBean {

            public String area_code;
            public int area_type;

        }
        public String url;
        public long   sort_number;

    }
}
