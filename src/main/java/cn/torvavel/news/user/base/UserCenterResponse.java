/*
 * Data model for the user-center response: a code plus a DataBean holding recommendation lists,
 * red-point and message counts, red-packet entries, feature flags and the logged-in account.
 * Several fields have defaults, so a newly built bean can be read before the server fills it in.
 */
package cn.torvavel.news.user.base;

import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.BaseData;

import com.selrovel.core.domain.AccountBean;

import java.util.List;

public class UserCenterResponse {

    public int code;
    public DataBean data;

    public static class DataBean extends BaseData {
        public List<PersonalRecommendListBean> personal_recommend_list;

        public boolean ar_red_flag;//ar红点是否显示

        public boolean dynamic_point_notice;

        public ArtRecommendBean art_recommend;

        public int message_size;
        public RedPacketBean red_packet;//金币信息

        public int subject_updated_count;//订阅新文章条数

        /**
         * Non-null by default, so reading feature flags needs no null check on this field.
         */
        public AppFeatureBean app_feature = new AppFeatureBean();

        /**
         * Evaluated each time a DataBean is constructed, from the local setting: true gives 1,
         * false gives 0.
         */
        public int recommend_switch = SettingManager.getInstance().isUserSpecialRecommend() ? 1 : 0;//特色推荐开关  1  开启 0 关闭

        public AccountBean account; // 个人用户信息，只有登录后才有

        public static class PersonalRecommendListBean {
            public int id;

            public String pic_url;

            public String title;

            public String url;
        }

        public static class ArtRecommendBean {
            public int id;

            public String title;

            public String url;
        }

        public static class AppFeatureBean extends BaseData {

            public boolean arscan;

            public boolean broke_news;

            public boolean tjhy;

            public boolean tjlm;

            public boolean grggw;

            public boolean xyqm;


            /**
             * The only flag here that defaults to true; the others start false.
             */
            public boolean jfdh = true;

        }

        public static class RedPacketBean {

            //阅读金币
            public ListItemBean read_fund = new ListItemBean();
            // 阅读钱包
            public ListItemBean wallet = new ListItemBean();
            public ListItemBean question = new ListItemBean();

            public static class QuestionBean {
                public String image_url;
                public String link_url;
                public int status;
                public String use_scene;
            }

            public static class WalletBean {
                public String image_url;
                public String link_url;
                public int status;
                public String use_scene;
            }

            /**
             * Not static, so each instance is tied to an enclosing RedPacketBean; the field
             * initializers above create them that way.
             */
            public class ListItemBean {
                public boolean need_login;//是否要登录
                public String image_url = "";//图片 跳转的icon
                public String link_url = "";
                public String use_scene = "";
                public int status = 0;//0.未开启 ，1 已开启
            }

        }
    }
}
