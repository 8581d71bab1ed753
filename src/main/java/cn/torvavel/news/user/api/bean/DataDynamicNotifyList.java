/*
 * Holds notices split into NotifyGroup entries, each pairing a timestamp with the
 * DynamicNotifyBean items under it. It mirrors the comment-list shape but has no size field.
 */
package cn.torvavel.news.user.api.bean;

import java.util.List;

public class DataDynamicNotifyList {

    private List<NotifyGroup> notice_list;

    public List<NotifyGroup> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<NotifyGroup> notice_list) {
        this.notice_list = notice_list;
    }

    public static class NotifyGroup {

        private long timestamp;
        private List<DynamicNotifyBean> notice_list;

        public List<DynamicNotifyBean> getNotice_list() {
            return notice_list;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Returns this for chaining, unlike the outer class's void setter.
         */
        public NotifyGroup setNotice_list(List<DynamicNotifyBean> notice_list) {
            this.notice_list = notice_list;
            return this;
        }

        public NotifyGroup setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
