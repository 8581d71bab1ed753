/*
 * Decides from the fetched passport account details whether the unbind confirmation may be shown,
 * storing the linked third-party list on the activity first.
 */
package cn.torvavel.news.user.modify;

import android.text.TextUtils;
import android.widget.Toast;

import com.selrovel.passport.Entity.AccountInfo;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;

class AccountDetailListener implements ZbGetAccountInfoListener {

    final AccountDetailCallback callback;

    AccountDetailListener(AccountDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int i, String s) {
        // Shows an unbind-failed toast on the application context, so it does not depend on the
        // activity still being on screen.
        Toast.makeText(callback.activity.getApplication(),"解绑失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(AccountInfo data) {
        if (data != null) {
            callback.activity.thirdParties = data.getThird_parties();
            // Unbinding is offered only if another login would remain: two or more linked
            // platforms, or exactly one plus a phone number; one platform and no phone shows
            // nothing.
            if (callback.activity.thirdParties != null && (callback.activity.thirdParties.size() >= 2 || (callback.activity.thirdParties.size() == 1 && !TextUtils.isEmpty(data.getPhone_number())))) {
                callback.activity.showUnbindConfirm(callback.bindType);
            }
        }
    }
}
