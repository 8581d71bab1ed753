/*
 * Wraps a response as a numeric code, a message and a payload of type T. It has no setters, so the
 * values can only be read.
 */
package cn.torvavel.news.biz.core.model;

public class ReturnBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
