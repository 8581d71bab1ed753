/*
 * Checked exception with no message or cause; callers must catch or declare it.
 */
package com.selrovel.zjxw.detail.request.bean;

public class NeedLoginException extends Exception {
    public NeedLoginException() {
        super();
    }
}
