/*
 * Rank page data: the available rank types and categories, the selected category and type with
 * their names and date range, and share URLs. Each RankCategorysBean carries its ranked columns
 * (RankColumnsBean) and its selectable date ranges (RankDatesBean). Every class here is
 * Serializable, so all nested types must stay serializable for the whole response to serialize.
 */
package cn.torvavel.news.biz.core.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankResponse implements Serializable{
    /**
     * Both lists start as empty ArrayLists, so a fresh instance returns empty lists rather than
     * null.
     */
    public List<RankTypesBean>    rank_types      = new ArrayList<>();
    public List<RankCategorysBean> rank_categorys = new ArrayList<>();
    public int current_category_id = 0;
    public int current_type_id;
    public String current_category_name;
    public String current_type_name;
    public String current_month;
    public String current_begin_date;
    public String current_end_date;
    //分享信息
    public String share_url;
    public String card_url;

    public static class RankTypesBean implements Serializable{

        public int id;
        public String name;
    }

    public static class RankCategorysBean  implements Serializable{
        public int    id;
        public String name;
        public boolean markable;
        public String currentTime;
        public int rank_max_num;
        public boolean has_more;
        public List<RankColumnsBean> rank_columns;
        public List<RankDatesBean>    rank_dates;

        /**
         * One ranked column: its identity, link and image data, its current and previous rank with
         * their values, the change, and subscription and hit flags.
         */
        public static class RankColumnsBean implements Serializable{

            public int column_id;
            public int id;
            public int index;
            public String name;
            public int hit_rank_count;
            public String hit_rank_count_general;
            public String pic_url;
            public String url;
            public String description;
            public boolean on_rank;
            public boolean new_on_rank;
            public int current_rank;
            public int changed_rank;
            public String changed_value;
            public int before_rank;
            public String before_value;
            public String current_value;
            public boolean subscribed;
            public String rank_share_url;
            public String rank_card_url;
            public boolean rank_hited;
            public long sort_number;

            public boolean isShowAnimation = false; //当前的item是否已经播放过动画
        }

        public static class RankDatesBean implements Serializable{

            /**
             * Both dates default to empty strings, so a fresh instance can be read without a null
             * check.
             */
            public String begin_date = "";
            public String end_date   = "";
        }

    }

}
