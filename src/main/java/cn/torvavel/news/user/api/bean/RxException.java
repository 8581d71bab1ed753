/*
 * Checked exception that carries an int error code beside the message, with or without a cause.
 */
package cn.torvavel.news.user.api.bean;

public class RxException extends Exception {

    public int code;

    public RxException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public RxException(String message, int code) {
        super(message);
        this.code = code;
    }
}
