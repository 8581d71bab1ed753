/*
 * Holds the choice of server host and the list of relative API paths for the user module. The
 * public static flag isTestHost picks one of two fixed hosts. getBaseUrl reads that flag on every
 * call, so the flag is process-wide state shared by all callers. A request URL is meant to be
 * formed by joining getBaseUrl with one of the ApiPath constants.
 */
package cn.torvavel.news.user.config;

public class ApiConfig {
    /**
     * true: 测试环境
     * false: 线上环境
     */
    public static boolean isTestHost = true;

    /**
     * The flag is read when this is called, not cached, so setting isTestHost changes the result
     * of every later call, while a URL built from an earlier call keeps the old host. With the
     * default value true, the test host is returned.
     */
    public final static String getBaseUrl() {
        return isTestHost ? Hosts.testHost : Hosts.productionHost;
    }

    /**
     * Private, so the two host strings can only be reached through getBaseUrl, and no caller can
     * pick a host while ignoring the flag.
     */
    private static final class Hosts {
        private static final String productionHost = "http://app.news.example/h24";
        private static final String testHost = "http://203.0.113.17/h24";
    }

    /**
     * Every path here starts with a slash and neither host string ends with one, so plain
     * concatenation with getBaseUrl gives exactly one separator. For example, the base URL
     * followed by "/api/about/detail". Keep that shape when adding entries.
     */
    public static final class ApiPath {

        // 用户账号初始化
        public static final String accountInit = "/api/account/init";

        // 收藏列表
        public static final String favoriteCollectList = "/api/favorite/collect_list";

        // 授权登录
        public static final String accountAuthLogin = "/api/account/auth_login";
        /**
         * 获取推送消息列表
         */
        public static final String pushNotifyList = "/api/push_notify/list";
        /**
         * 动态通知
         */
        public static final String dynamicNotice = "/api/account_dynamic/dynamic_notice";
        /**
         * 动态列表
         */
        public static final String dynamicList = "/api/account_dynamic/dynamic_list";

        /**
         * 获取 版权声明
         */
        public static final String copyrightNotice = "/api/about/copyright_notice";

        /**
         * 获取 关于我们
         */
        public static final String aboutDetail = "/api/about/detail";

        /**
         * RedBoat 文章列表
         */
        public static final String myRedboatArticleList = "/api/column/my_redboat_article_list";

        /**
         * 动态评论选择
         */
        public final static String commentSelect = "/api/account_dynamic/comment_select";

        /**
         * 修改生理性别
         */
        public static final String updateInfoSex = "/api/account/update_info/sex";
        /**
         * 修改出生日期
         */
        public static final String updateInfoBirthday = "/api/account/update_info/birthday";
        /**
         * 修改毕业院校
         */
        public static final String updateInfoUniversity = "/api/account/update_info/university";
        /**
         * 修改学历
         */
        public static final String updateInfoSchoolRecord = "/api/account/update_info/school_record";
        /**
         * 修改政治面貌
         */
        public static final String updateInfoPoliticalOutlook = "/api/account/update_info/political_outlook";
        /**
         * 修改单位名称
         */
        public static final String updateInfoCompany = "/api/account/update_info/company";
        /**
         * 修改个人偏好行业标签
         */
        public static final String updateInfoIndustry = "/api/account/update_info/industry";

        /**
         * 获取我的红包列表
         */
        public static final String myPacketList = "/api/red_packet/my_packet_list";

        /**
         * 领取任务红包
         */
        public static final String receiveTask = "/api/red_packet/receive_task";
        /**
         * 领取红包
         */
        public static final String receivePacket = "/api/red_packet/receive_packet";

        /**
         * 用户配置条目
         */
        public static final String configItem = "/api/account/config_item";


        /**
         * 获取红包规则
         */
        public static final String redPacketRule = "/api/hcontent/red_packet_rule";

        /**
         * 关闭与开启推荐信息
         */
        public static final String updateRecommendSwitch = "/api/account/update_recommend_switch";

    }

}
