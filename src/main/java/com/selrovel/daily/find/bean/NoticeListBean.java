package com.selrovel.daily.find.bean;

import java.util.List;

/**
 * Response body of NoticeListRequest: the notices scrolled at the top of the discovery tab.
 */
public class NoticeListBean {
    private List<NoticeListEntity> notice_list;

    public List<NoticeListEntity> getNotice_list() {
        return notice_list;
    }

    public static class NoticeListEntity {
        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
