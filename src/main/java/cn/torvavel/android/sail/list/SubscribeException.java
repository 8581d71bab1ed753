/*
 * Checked exception for a failed column subscription, carrying an error code and the list position
 * that onSubscribeFailed reverts.
 */
package cn.torvavel.android.sail.list;

public class SubscribeException extends Exception {
    public int code;
    public int position;

    public SubscribeException(int position, String msg, int code) {
        super(msg);
        this.position = position;
        this.code = code;
    }
}
