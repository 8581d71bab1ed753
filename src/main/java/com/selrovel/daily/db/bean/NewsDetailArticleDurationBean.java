/*
 * Holds one account's reading time for one article, with a nullable Long key. The constructor
 * stores all four values as given, and any of them may be null.
 */
package com.selrovel.daily.db.bean;

/**
 * Reading time of one article by one account.
 */
public class NewsDetailArticleDurationBean {

    private Long id;
    private String accountId;
    private String articleId;
    /**
     * Boxed, so it can be null. A caller that adds to it or unboxes it must check for null first.
     */
    private Long duration;

    public NewsDetailArticleDurationBean() {
    }

    public NewsDetailArticleDurationBean(Long id, String accountId, String articleId, Long duration) {
        this.id = id;
        this.accountId = accountId;
        this.articleId = articleId;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
