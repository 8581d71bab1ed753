/*
 * Groups app resource settings in one serializable object: update version info, lists of style and
 * script resources, a comment pattern, colors, icons, URLs, a feature switch list and nested
 * constants. Most fields are public and are read or written directly. Only the top-level
 * broke-news icon and link go through getters and setters. The four nested static classes model
 * the version, feature entries, broke-news data and constants, and each implements Serializable.
 */
package cn.torvavel.news.biz.core.model;

import cn.torvavel.news.biz.core.data.news.ZLCYData;

import java.io.Serializable;
import java.util.List;

public class ResourceBiz implements Serializable {
    private static final long serialVersionUID = -4012867399491693855L;

    public LatestVersionBean latest_version;
    public List<String> css;
    public List<String> js;
    public List<String> article_detail_js; //文章详情使用的css &js
    public String comment_pattern;//匹配评论@人数正则表达式
    //zlcy 公益海报
    public ZLCYData zhe_li_chao_yin;
    /**
     * The hex literal sets all 32 bits, so as an int the field reads -1; it keeps this value
     * unless it is overwritten.
     */
    public int nav_font_color = 0xffffffff; //白色
    public List<String> black_uri_list;//需要恢复黑色icon的uri列表，大部分为主题
    public String background_url;
    public String subject_comment_tag;//主题内的评论后头icon
    //调换发表评论位置，并展示草稿箱
    public boolean subject_channel_long_picture_switch;
    //字体
    public String zhe_font_url;
    public static class LatestVersionBean implements Serializable {

        /**
         * id : 9
         * device_type : 3
         * version : 1
         * version_code : 1.5.6
         * publish_time : 1581417579
         * remark :
         * force_upgraded : true
         */

        private static final long serialVersionUID = -5165330454830239498L;
        public int id;
        public int device_type;
        public int version_code;
        public long publish_time;
        public String remark;
        public String pkg_url;
        public boolean force_upgraded;
        public String version;
        public boolean isNeedUpdate;
        public String preloadPath;

    }

    /**
     * Each entry pairs a name with an enabled switch; an empty or null list means no entries are
     * present.
     */
    public List<FeatureListBean> feature_list;

    public static class FeatureListBean implements Serializable {
        private static final long serialVersionUID = -1740820096896926621L;

        /**
         * name : toutiao
         * desc : 热点头条
         * enabled : false
         */

        public String name;
        public String desc;
        public boolean enabled;
    }

    public BrokeNews broke_news;

    /**
     * Separate from the same-named fields inside broke_news, so setting one never changes the
     * other and a reader must pick the source it needs.
     */
    private String broke_news_icon;

    private String link_url;

    public String getBroke_news_icon() {
        return broke_news_icon;
    }

    public void setBroke_news_icon(String broke_news_icon) {
        this.broke_news_icon = broke_news_icon;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public static class BrokeNews implements Serializable {
        private String broke_news_icon;

        private String link_url;

        public String getBroke_news_icon() {
            return broke_news_icon;
        }

        public void setBroke_news_icon(String broke_news_icon) {
            this.broke_news_icon = broke_news_icon;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }

    /**
     * Null until assigned; reading duiba_url through it needs a null check first.
     */
    public ConstanceBean constance;

    public static class ConstanceBean implements Serializable {
        private static final long serialVersionUID = -8632877175889685315L;
        public String duiba_url;
    }
}
