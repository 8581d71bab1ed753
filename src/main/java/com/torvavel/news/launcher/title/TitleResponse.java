package com.torvavel.news.launcher.title;

/**
 * DataBean starts with version 0 and point_notice false until the fields are assigned.
 */
public class TitleResponse {

    public int code;
    public String msg;
    public String token;
    public DataBean data;

    public static class DataBean {
        public long version = 0;
        public boolean point_notice = false;
        public String message;
    }
}
