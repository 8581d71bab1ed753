// Stand-in for the passport SDK's third-party auth listener (com.selrovel.passport.listener.ZbAuthListener).
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.AuthInfo;

public interface ZbAuthListener {
    void onSuccess(AuthInfo authInfo);

    void onFailure(int code, String msg);
}
