// Stand-in for the passport SDK's graphic-captcha listener (com.selrovel.passport.listener.ZbGraphicListener).
package com.selrovel.passport.listener;

public interface ZbGraphicListener {
    void onSuccess(byte[] data);

    void onFailure(int code, String msg);
}
