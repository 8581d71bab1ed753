/*
 * Holds the values that pick out one comment list. CommentListTask copies the article ID, URL
 * scheme and start value into request parameters. The time field is stored and read here, but that
 * task does not send it.
 */
package com.obribex.dailyplayer.bean;

public class CommentParam {

    /**
     * 评论详情地址,具有唯一性
     */
    private String url_scheme;
    /**
     * 稿件ID
     */
    private String channel_article_id;
    /**
     * 评论资源的发布时间
     */
    private long time;
    /**
     * 此值后的所有评论
     */
    private String start;

    public String getChannel_article_id() {
        return channel_article_id;
    }

    public String getStart() {
        return start;
    }

    public long getTime() {
        return time;
    }

    public String getUrl_scheme() {
        return url_scheme;
    }

    public void setChannel_article_id(String channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUrl_scheme(String url_scheme) {
        this.url_scheme = url_scheme;
    }

    /**
     * Prints the article ID, scheme and start but leaves out time, so two params that differ only
     * in time print the same text.
     */
    @Override
    public String toString() {
        return "CommentParam{" +
                "channel_article_id='" + channel_article_id + '\'' +
                ", url_scheme='" + url_scheme + '\'' +
                ", start='" + start + '\'' +
                '}';
    }
}
