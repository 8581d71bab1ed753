/*
 * Builds request URLs from a host chosen at run time, holds the API endpoint paths, and classifies
 * a path as exempt from signature checks or as the comment-creation endpoint. getBaseUrl reads
 * scheme and host from SettingManager when DensityUtils.isDebug() is true, and otherwise uses the
 * fixed DefaultHost.URL. withBaseUrl prefixes that base onto a path. isNoSignaturePath compares a
 * path with each listed entry in both bare and prefixed form, while isCommentCreatePath parses a
 * full URL and compares only its path.
 */
package cn.torvavel.news.biz.core.network.compatible;

import android.net.Uri;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.db.SettingManager;

import com.selrovel.core.utils.DensityUtils;

import java.util.Arrays;

public class ApiUrls {
    public static final String SKIP_SIGNATURE_PARAM = "_skip_signature";
    /**
     * Matched by isNoSignaturePath against both the bare entry and withBaseUrl(entry). Each entry
     * needs a leading "/" because the base URL ends at the host.
     */
    private static String[] NO_SIGNATURE_PATHS = {//不需验签接口
            ApiPath.CLIENT_ID,
            "/api/account/first_login",
            "/api/account/log_out",
            ApiPath.SHARE_NEWS,//分享接口不需要处理验签
            "/api/favorite/newspaper_is_collected",
    };

    /**
     * Compared only with the path part of a parsed URL, so entries hold a path with no host or
     * query.
     */
    private static String[] COMMENT_CREATE_PATHS = {
            ApiPath.COMMENT_CREATE
    };

    public static final String getBaseUrl() {
        if (DensityUtils.isDebug()) {
            return (SettingManager.getInstance().isOpenHttps() ? "https" : "http") + "://" + SettingManager.getInstance().getHost();
        } else {
            return DefaultHost.URL;
        }
    }

    /**
     * Matching is exact string equality, so a path carrying a query or a trailing slash does not
     * match. Null or empty input returns false. For "/api/account/log_out", both that string and
     * withBaseUrl("/api/account/log_out") return true.
     */
    public static boolean isNoSignaturePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            for (String str : NO_SIGNATURE_PATHS) {
                if (path.equals(str) || path.equals(withBaseUrl(str))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike isNoSignaturePath, this compares only Uri.getPath(), so withBaseUrl(COMMENT_CREATE) +
     * "?x=1" still matches. Null or empty input returns false.
     */
    public static boolean isCommentCreatePath(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String path = uri.getPath();
                return Arrays.asList(COMMENT_CREATE_PATHS).contains(path);
            }
        }
        return false;
    }

    /**
     * No separator is inserted, so the path must begin with "/".
     */
    public static String withBaseUrl(String path) {
        return getBaseUrl() + path;
    }

    /**
     * Base URL used whenever isDebug() is false.
     */
    private static final class DefaultHost {
        private static final String URL = "https://gateway.news.example";
    }

    /**
     * Relative endpoint paths; combine one with withBaseUrl to get a full URL. CLIENT_ID and
     * SHARE_NEWS are also listed in NO_SIGNATURE_PATHS.
     */
    public static final class ApiPath {
        public static final String URL_CHECK = "/api/white_list/url_check";
        public static final String ACCOUNT_INIT = "/api/account/init";
        public static final String ACCOUNT_DETAIL = "/api/account/account_detail";
        public static final String ARTICLE_DETAIL = "/api/article/detail";
        public static final String COMMENT_LIST = "/api/comment/list";
        public static final String TOPIC_SELECT_LIST = "/api/comment/topic_select_list";
        public static final String COMMON_DETAIL = "/api/article/common_detail";
        public static final String RED_BOAT_ARTICLE_DETAIL = "/api/red_boat/article_detail";

        public static final String COMMENT_DELETE = "/api/comment/delete";
        public static final String COMMENT_CREATE = "/api/comment/create";
        public static final String COMMENT_LIKE = "/api/comment/like";

        public static final String OFFICER_LIST = "/api/officer/list";
        public static final String OFFICER_INFO = "/api/officer/info";

        public static final String SUBJECT_GROUP_LIST = "/api/article/subject_group_list";
        public static final String SUBSCRIBE_ACTION = "/api/column/subscribe_action";
        public static final String REALTIME_LIST = "/api/native_live/realtime_list";

        public static final String CLIENT_ID = "/api/account/client_id";
        public static final String AUTH_LOGIN = "/api/account/auth_login";
        public static final String GET_ACCESS_TOKEN = "/api/account/get_access_token";
        public static final String SHARE_NEWS = "/api/favorite/share_news";
        
        public static final String RANK_LIST = "/api/article/rank_list";

        public static final String FAVORITE_COLLECT = "/api/favorite/collect";
        public static final String FAVORITE_LIKE = "/api/favorite/like";
    }
}
