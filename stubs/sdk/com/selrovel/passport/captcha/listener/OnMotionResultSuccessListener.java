// Stand-in for the passport SDK's slider/word captcha result listener (com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener).
package com.selrovel.passport.captcha.listener;

public interface OnMotionResultSuccessListener {
    void onResultSuccess(String data);
}
