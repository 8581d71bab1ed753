// Stand-in for the passport SDK's check-third-party listener (com.selrovel.passport.listener.ZbCheckThirdListener).
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.CheckPhoneInfo;

public interface ZbCheckThirdListener {
    void onSuccess(CheckPhoneInfo info);

    void onFailure(int code, String msg);
}
