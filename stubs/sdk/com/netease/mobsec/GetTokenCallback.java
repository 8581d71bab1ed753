// Stand-in for the NetEase MobSec SDK's token callback (com.netease.mobsec.GetTokenCallback).
package com.netease.mobsec;

public interface GetTokenCallback {
    void onResult(int code, String message, String token);
}
