/*
 * Models a followed subject with its counts, order, status, type and timestamps, plus a local
 * is_followed flag that starts true. The two static helpers read that flag across a list and treat
 * entries switched to false as marked for removal. hasDeleteSubjectSelected reports whether any
 * such entry exists, and getDeleteSubjectIds joins their ids with commas. Callers flip the flag
 * with setIs_followed before calling either helper.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

import org.a.a.c.b;

public class ZBFollowSubject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 获取删除的列表id(格式:111,222,333)，以,分隔
     *
     * @return "111,444"
     */
    public static String getDeleteSubjectIds(List<ZBFollowSubject> watedDeleteList) {
        // Each unfollowed id is appended with a comma after it. For example, 111 (unfollowed), 222
        // (followed) and 444 (unfollowed) build "111,444," before the trim below.
        String subjectIds = "";
        if (watedDeleteList != null && !watedDeleteList.isEmpty()) {
            for (ZBFollowSubject watedDeleteSubject : watedDeleteList) {
                // Followed entries are the ones being kept, so their ids never enter the result.
                if (watedDeleteSubject.isIs_followed()) continue;
                subjectIds += watedDeleteSubject.getId() + ",";
            }
        }
        // The last character, which is the trailing comma, is cut only when b.b accepts the built
        // string. A null or empty list, or one with every entry followed, adds nothing in the
        // loop.
        if (b.b(subjectIds)) {
            subjectIds = subjectIds.substring(0, subjectIds.length() - 1);
        }
        return subjectIds;
    }

    /**
     * 判断列表中是否存在删除的专题
     * (如果is_followed为false，则表示将被删除)
     */
    public static boolean hasDeleteSubjectSelected(List<ZBFollowSubject> subjectList) {
        // Null and empty lists count as having nothing selected for removal.
        if (subjectList == null || subjectList.isEmpty()) {
            return false;
        }
        for (ZBFollowSubject followSubject : subjectList) {
            // Returns at the first unfollowed entry, so it reports only that one exists, not how
            // many.
            if (!followSubject.isIs_followed()) {
                return true;
            }
        }
        return false;
    }

    private Long id;
    private String title;
    private String summary;
    private String pic;
    private String url;
    private Long follow_count;
    private Long news_count;
    private Long order_number;
    private int status;
    private int type;
    private Long create_at;
    private Long update_at;
    //是否订阅，便于处理订阅的逻辑
    private boolean is_followed = true;

    public Long getCreate_at() {
        return this.create_at;
    }

    public Long getFollow_count() {
        return this.follow_count;
    }

    public Long getId() {
        return this.id;
    }

    public Long getNews_count() {
        return this.news_count;
    }

    public Long getOrder_number() {
        return this.order_number;
    }

    public String getPic() {
        return this.pic;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public Long getUpdate_at() {
        return this.update_at;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * The static helpers read the flag only through this getter, so its result decides which ids
     * count as selected.
     */
    public boolean isIs_followed() {
        return is_followed;
    }

    public void setCreate_at(Long create_at) {
        this.create_at = create_at;
    }

    public void setFollow_count(Long follow_count) {
        this.follow_count = follow_count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public void setNews_count(Long news_count) {
        this.news_count = news_count;
    }

    public void setOrder_number(Long order_number) {
        this.order_number = order_number;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Prints every declared field, including the local is_followed flag, in declaration order.
     */
    public String toString() {
        return "ZBFollowSubject [id=" + id + ", title=" + title + ", summary="
                + summary + ", pic=" + pic + ", url=" + url + ", follow_count="
                + follow_count + ", news_count=" + news_count
                + ", order_number=" + order_number + ", status=" + status
                + ", type=" + type + ", create_at=" + create_at
                + ", update_at=" + update_at + ", is_followed=" + is_followed + "]";
    }

}
