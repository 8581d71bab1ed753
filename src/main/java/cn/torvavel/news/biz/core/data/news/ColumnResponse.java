/*
 * Public-field response envelope: code, message, request_id and data, whose elements list holds
 * ColumnBean items.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ColumnBean;

import java.util.List;

public class ColumnResponse {

    public int code;
    public String message;
    public String request_id;
    public DataBean data;

    public static class DataBean {

        public List<ColumnBean> elements;
    }
}
