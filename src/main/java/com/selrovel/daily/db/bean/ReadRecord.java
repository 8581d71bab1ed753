/*
 * Holds one read mark for a news id, with a timestamp and a nullable Long key. Its Builder never
 * sets the key, so every record it builds has id null until a caller sets one.
 */
package com.selrovel.daily.db.bean;

/**
 * When an article was read; creationDate is the time of building unless given.
 */
public class ReadRecord {

    private Long id;
    private String newsId;
    private long creationDate;

    public ReadRecord() {
    }

    public ReadRecord(Long id, String newsId, long creationDate) {
        this.id = id;
        this.newsId = newsId;
        this.creationDate = creationDate;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public static final class Builder {
        private String newsId;
        /**
         * Taken when the builder is created, not when build is called. A builder kept around
         * therefore stamps an older time unless creationDate is called.
         */
        private long creationDate = System.currentTimeMillis();

        private Builder() {
        }

        public Builder newsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public Builder creationDate(long creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public ReadRecord build() {
            // id is always null here.
            return new ReadRecord(null, newsId, creationDate);
        }
    }
}
