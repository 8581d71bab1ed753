/*
 * Collects request paths and event names as constants: paths in the nested CommentApi interface
 * plus one top-level field, and event keys in CommentEvents; interface fields are implicitly
 * public static final.
 */
package cn.com.zenrinix.comment;

public final class ApiPaths {
    public interface CommentApi {
        String LIST_PATH = "/api/comment/list";
        String LIKE_PATH = "/api/comment/like";
        String DELETE_PATH = "/api/comment/delete";
        String ACCOUNT_INIT_PATH = "/api/account/init";
    }

    public final static String TOPIC_SELECT_LIST_PATH = "/api/comment/topic_select_list";

    public interface CommentEvents {
        /** 刷新评论列表事件 */
        String REFRESH_COMMENT = "refresh_comment";

        String HOT_COMMENT_RETRY = "hot_comment_retry";
    }

}
