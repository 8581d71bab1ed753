/*
 * Checked exception carrying an error message and a numeric code, as handed to onError by the
 * request callbacks in SailListRemoteSource.
 */
package com.selrovel.daily.sail_list;

public class SailException extends Exception {
    public int code;

    public SailException(String message, int code) {
        super(message);
        this.code = code;
    }

    public SailException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
