/*
 * A DBModel subclass holding, for one news item, its id, last read time, column type, title and
 * tag list, plus source_id and ext3.
 */
package com.miredor.model;

import java.util.List;

/**
 * 新闻阅读历史记录
 */
public class NewsHistory extends DBModel {

    /**
     * Boxed Long, so unlike newsId, which defaults to 0, this can be null when never set.
     */
    private Long source_id;

    String ext3;

    long newsId;// 新闻id

    long lastTime;// 最后阅读时间

    String column_type;// 文章类型

    String title;// 标题

    /**
     * setTips and getTips store and return the list reference directly, so changes a caller makes
     * to that list are seen by this object.
     */
    private List<String> tips;// 标签

    public Long getSource_id() {
        return source_id;
    }

    public void setSource_id(Long source_id) {
        this.source_id = source_id;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getColumn_type() {
        return column_type;
    }

    public void setColumn_type(String column_type) {
        this.column_type = column_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }
}
