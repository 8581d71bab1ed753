/*
 * Holds the history reply: a status code, message and time, plus a data block with two lists.
 * article_list holds hot-news articles and local_list holds browsing-history entries. The fragment
 * shows local_list when it is non-empty and article_list otherwise.
 */
package cn.torvavel.news.user.history;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class HistoryResponse {
    public int code;
    public String message;
    public String time;
    public DataBean data;
    public static class DataBean {
        public List<ArticleBean> article_list;
        public List<LocalListBean> local_list;
        public static class LocalListBean {
            public String id;
            public long time;
            public String type;
            public String title;
            public String url;
        }
    }
}
