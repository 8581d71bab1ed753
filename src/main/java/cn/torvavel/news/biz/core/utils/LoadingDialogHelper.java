/*
 * Process-wide helper that keeps a reference to the most recently created LoadingDialog on the top
 * activity. show and showWithMessage each build a new dialog and replace the field. The other
 * methods act only on that latest dialog and only while it is showing. Every method returns this
 * for chaining.
 */
package cn.torvavel.news.biz.core.utils;

import android.app.Activity;

import com.selrovel.core.load.LoadingDialog;
import com.selrovel.core.utils.DensityUtils;

public class LoadingDialogHelper {
    private static LoadingDialogHelper instance;
    private LoadingDialog dialog;

    private LoadingDialogHelper() {

    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static LoadingDialogHelper getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogHelper.class) {
                if (instance == null) {
                    instance = new LoadingDialogHelper();
                }
            }
        }
        return instance;
    }

    public LoadingDialogHelper setCancelable(boolean cancelable) {
        // Does nothing if no dialog has been shown yet or it is already gone, so calling it before
        // show has no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.finish(cancelable);
        }
        return this;
    }

    public LoadingDialogHelper setCancelableWithMessage(boolean cancelable, String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.finishWithText(cancelable, msg);
        }
        return this;
    }

    public LoadingDialogHelper dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.close();
        }
        return this;
    }

    public LoadingDialogHelper show() {
        Activity activity= DensityUtils.getTopActivity();
        if (activity == null)
            return this;
        // The dialog is created even when the activity is destroyed, but in that case it is not
        // shown. The field still points at it, and the isShowing checks turn later calls into
        // no-ops.
        dialog = new LoadingDialog(activity);
        if( ! activity.isDestroyed())
            dialog.show();
        return this;
    }

    public LoadingDialogHelper showWithMessage(String msg) {
        Activity activity= DensityUtils.getTopActivity();
        if (activity == null)
            return this;
        dialog = new LoadingDialog(activity);
        if( ! activity.isDestroyed()){
            dialog.show();
            // The text is applied only when the dialog was actually shown.
            dialog.setLoadingText(msg);
        }
        return this;
    }
}
