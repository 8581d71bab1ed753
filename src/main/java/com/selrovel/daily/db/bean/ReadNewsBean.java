/*
 * Holds one read article as a plain bean with a static Builder. The Builder collects the same five
 * values through chained setters, and build passes them to the all-fields constructor, so any
 * value not given stays null. Each build call makes a new bean from the builder's current values,
 * so one builder can produce several beans.
 */
package com.selrovel.daily.db.bean;

/**
 * A read article, keyed by its id, for the reading history.
 */
public class ReadNewsBean {

    private String id;
    private String mlfId;
    private String tag;
    private String title;
    private String url;

    public ReadNewsBean() {
    }

    public ReadNewsBean(String id, String mlfId, String tag, String title, String url) {
        this.id = id;
        this.mlfId = mlfId;
        this.tag = tag;
        this.title = title;
        this.url = url;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMlfId() {
        return mlfId;
    }

    public void setMlfId(String mlfId) {
        this.mlfId = mlfId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The builder keeps its own copies of the five references. Setter calls made after build do
     * not change beans already built.
     */
    public static final class Builder {
        private String id;
        private String mlfId;
        private String tag;
        private String title;
        private String url;

        /**
         * Private, so newBuilder is the only way to get a builder.
         */
        private Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder mlfId(String mlfId) {
            this.mlfId = mlfId;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public ReadNewsBean build() {
            // Arguments follow the constructor's order id, mlfId, tag, title, url; swapping two
            // String arguments here would still compile.
            return new ReadNewsBean(id, mlfId, tag, title, url);
        }
    }
}
