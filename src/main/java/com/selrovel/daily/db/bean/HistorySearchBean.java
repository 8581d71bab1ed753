/*
 * Holds one past search: the word in content and a createTime that the caller supplies, which the
 * constructor stores as given.
 */
package com.selrovel.daily.db.bean;

/**
 * A searched word, keyed by the word itself.
 */
public class HistorySearchBean {

    private String content;
    private long createTime;

    public HistorySearchBean() {
    }

    public HistorySearchBean(String content, long createTime) {
        this.content = content;
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
