/*
 * Response envelope with public code, message and request_id fields plus a data block whose
 * elements list holds ColumnBean entries.
 */
package com.selrovel.daily.news.bean;

import cn.torvavel.news.biz.core.model.ColumnBean;

import java.util.List;

public class ColumnResponse {

    /**
     * code : 0
     * data : {"elements":[]}
     * message :
     * request_id :
     */

    public int code;
    public DataBean data;
    public String message;
    public String request_id;

    public static class DataBean {
        public List<ColumnBean> elements;
    }
}
