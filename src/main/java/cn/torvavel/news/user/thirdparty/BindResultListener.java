/*
 * Receives the outcome of the passport bind started by BindTokenCallback. It reaches the binder's
 * UploadListener through the chain of token callback, auth listener and binder. Both outcomes act
 * only when that listener is set; otherwise nothing happens and the loading dialog stays open.
 */
package cn.torvavel.news.user.thirdparty;

import cn.torvavel.news.biz.core.utils.LoadingDialogHelper;

import com.selrovel.passport.listener.ZbResultListener;

class BindResultListener implements ZbResultListener {
    final BindTokenCallback tokenCallback;

    BindResultListener(BindTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onSuccess() {
        // On success the callback's onUploadFailed is called with the platform name before the
        // loading dialog is dismissed.
        if (tokenCallback.authListener.binder.callback != null) {
            tokenCallback.authListener.binder.callback.onUploadFailed(tokenCallback.platform);
            LoadingDialogHelper.getInstance().dismiss();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        if (tokenCallback.authListener.binder.callback != null) {
            // On failure the dialog is dismissed first; the callback then receives platform, uid,
            // third-party token, error code and message.
            LoadingDialogHelper.getInstance().dismiss();
            tokenCallback.authListener.binder.callback.uploadFile(tokenCallback.platform,
                    tokenCallback.uid, tokenCallback.accessToken, i, s);
        }
    }
}
