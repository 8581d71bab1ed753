/*
 * Checked exception that keeps an integer error code beside its message.
 */
package com.selrovel.daily.subscription.detail;

public class RxException extends Exception {

    public int errCode;

    public RxException(String detailMessage, int errCode) {
        super(detailMessage);
        this.errCode = errCode;
    }
}
