/*
 * Checked exception for sail list loading that carries a numeric code, which
 * SailListFragment.showError hands to the failure view.
 */
package cn.torvavel.android.sail.list;

public class SailException extends Exception {
    public int code;

    public SailException(String msg, int code, Throwable cause) {
        super(msg, cause);
        this.code = code;
    }

    public SailException(String msg, int code) {
        super(msg);
        this.code = code;
    }
}
