/*
 * Envelope for a detail response: a code, a message and a request id around a data object that
 * holds the column detail, has_more and video flags, and two article lists.
 */
package cn.torvavel.news.biz.core.model;

import java.util.List;

public class DetailResponse {

    public int code;
    public DataBean data;
    public String message;
    public String request_id;

    public static class DataBean extends BaseData {

        public DetailBean detail;
        public boolean has_more;
        public boolean video_list_play;
        public List<SubscriptionArticleBean> elements;
        public List<SubscriptionArticleBean> top_article_list;

        /**
         * Adds nothing to ColumnResponse.DataBean.ColumnBean.
         */
        public static class DetailBean extends ColumnResponse.DataBean.ColumnBean {

        }
    }
}
