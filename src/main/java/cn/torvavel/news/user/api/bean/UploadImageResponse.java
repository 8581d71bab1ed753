/*
 * Upload reply shape: a code, a message, and data holding the uploaded image's id and url.
 */
package cn.torvavel.news.user.api.bean;

public class UploadImageResponse {

    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {

        public String id;
        public String url;
    }
}
