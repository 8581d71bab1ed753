// Stand-in for the passport SDK's result listener (com.selrovel.passport.listener.ZbResultListener).
package com.selrovel.passport.listener;

public interface ZbResultListener {
    void onSuccess();

    void onFailure(int code, String msg);
}
