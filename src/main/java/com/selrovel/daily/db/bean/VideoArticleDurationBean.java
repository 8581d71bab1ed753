/*
 * Holds the watch time of one video article for one account and user, with a nullable Long key.
 * articleDuration is a primitive long and is 0 when unset. latelyWatchDuration and
 * alreadyUploadDuration are boxed and can be null, so code that reads them must check before
 * unboxing.
 */
package com.selrovel.daily.db.bean;

/**
 * Watch time of one video article by one account: pending and already uploaded.
 */
public class VideoArticleDurationBean {

    private Long id;
    private String accountId;
    private String userId;
    private String articleId;
    /**
     * Primitive, so it is never null; an unset value reads as 0.
     */
    private long articleDuration;
    /**
     * Null when not set. Assigning it straight to a long throws NullPointerException in that case.
     */
    private Long latelyWatchDuration;
    /**
     * Boxed like latelyWatchDuration, so the same null check applies before arithmetic.
     */
    private Long alreadyUploadDuration;

    public VideoArticleDurationBean() {
    }

    /**
     * Takes all seven values as given and does not check that the two boxed durations are
     * non-null.
     */
    public VideoArticleDurationBean(Long id, String accountId, String userId, String articleId,
                                    long articleDuration, Long latelyWatchDuration, Long alreadyUploadDuration) {
        this.id = id;
        this.accountId = accountId;
        this.userId = userId;
        this.articleId = articleId;
        this.articleDuration = articleDuration;
        this.latelyWatchDuration = latelyWatchDuration;
        this.alreadyUploadDuration = alreadyUploadDuration;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public long getArticleDuration() {
        return articleDuration;
    }

    public void setArticleDuration(long articleDuration) {
        this.articleDuration = articleDuration;
    }

    public Long getLatelyWatchDuration() {
        return latelyWatchDuration;
    }

    public void setLatelyWatchDuration(Long latelyWatchDuration) {
        this.latelyWatchDuration = latelyWatchDuration;
    }

    public Long getAlreadyUploadDuration() {
        return alreadyUploadDuration;
    }

    public void setAlreadyUploadDuration(Long alreadyUploadDuration) {
        this.alreadyUploadDuration = alreadyUploadDuration;
    }
}
