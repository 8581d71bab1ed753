/*
 * A pushed message with a numeric type, a creation timestamp, its text and the articles attached
 * to it; all fields are read-only here.
 */
package cn.torvavel.news.user.api.bean;

import java.util.List;

import cn.torvavel.news.biz.core.model.ArticleBean;

public class PushMessageBean {

    private int type;
    private long created_at;
    private String content;
    private List<ArticleBean> article_messages;

    public int getType() {
        return type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public List<ArticleBean> getArticle_messages() {
        return article_messages;
    }
}
