/*
 * Failure of a subscribe action, carrying the list position of the item as well as the error code.
 */
package com.selrovel.daily.sail_list;

public class SubscribeException extends Exception {
    public int code;
    public int position;

    public SubscribeException(int pos, String message, int code) {
        super(message);
        this.position = pos;
        this.code = code;
    }
}
