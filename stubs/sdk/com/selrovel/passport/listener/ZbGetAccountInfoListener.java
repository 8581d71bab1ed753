// Stand-in for the passport SDK's account-detail listener (com.selrovel.passport.listener.ZbGetAccountInfoListener).
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.AccountInfo;

public interface ZbGetAccountInfoListener {
    void onSuccess(AccountInfo data);

    void onFailure(int code, String msg);
}
