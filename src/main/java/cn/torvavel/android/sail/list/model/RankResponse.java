/*
 * Serializable snapshot of a rank page: the selected period, category and type, the share and card
 * links, and the lists of rank types and categories. Each category carries its own date ranges and
 * ranked columns, so the whole tree can be passed along as one object. Every nested bean also
 * implements Serializable, because Java serialization walks into these lists and throws
 * NotSerializableException on any element that does not.
 */
package cn.torvavel.android.sail.list.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 星航阁榜单bean */
public class RankResponse implements Serializable {

    public String current_month;
    public int    current_category_id;
    public String current_category_name;
    public String current_begin_date;
    public String current_end_date;
    public int    current_type_id;
    public String current_type_name;
    public String share_url;
    public String card_url;
    /**
     * Both lists start empty, so a freshly constructed instance never holds null here.
     */
    public List<RankTypesBean>      rank_types      = new ArrayList<>();
    public List<RankCategorysBean>  rank_categorys  = new ArrayList<>();

    /** 分类 */
    public static class RankTypesBean implements Serializable {

        public int    id;
        public String name;

    }

    /** 榜单 */
    public static class RankCategorysBean implements Serializable {

        public int     id;
        public String  name;
        /** 当前榜单标记 */
        public boolean markable;
        /** 是否有更多 */
        public boolean has_more;
        /** 榜单最大名次 */
        public int rank_max_num;
        /** 当前榜单查询时间 */
        public String currentTime;
        /**
         * Unlike the outer lists, these have no initial value and stay null until filled.
         */
        public List<RankDatesBean> rank_dates;
        public List<RankColumnsBean> rank_columns;

        /** 日期 */
        public static class RankDatesBean implements Serializable {

            /**
             * With empty-string defaults, an unfilled date range reads as empty text instead of
             * null.
             */
            public String begin_date="";
            public String end_date="";

        }

        /** 榜单栏目列表 */
        public static class RankColumnsBean implements Serializable {

            public int    column_id;        // 栏目ID
            public String name;             // 栏目名称
            public int    id;               // 榜单ID
            public int    hit_rank_count;
            public String hit_rank_count_general;
            public String description;      // 描述
            public boolean new_on_rank;      // 是否是新上榜
            public boolean rank_hited;
            public int    before_rank;      // 之前排名
            public String before_value;     // 之前排名值
            public long   sort_number;
            public String rank_card_url;
            public String rank_share_url;
            public boolean subscribed;       // 是否已订阅
            public String  current_value;    // 当前排名值
            public int    changed_rank;     // 改变的排名
            public String changed_value;    // 改变的排名值
            /**
             * The int ranks here sit beside the string values current_value and before_value,
             * which are kept as separate fields.
             */
            public int    current_rank;     // 当前排名
            public String url;              // 栏目页地址
            public String pic_url;          // 栏目图片URL
            public boolean on_rank;          // 是否在榜单
            public int    index;            // 当前位置
            /** 当前Item位置加序号是否显示动画 */
            public boolean isShowAnimation = false;
        }

    }
}
