// Stand-in for the NetEase MobSec SDK's init callback (com.netease.mobsec.InitCallback).
package com.netease.mobsec;

public interface InitCallback {
    void onResult(int code, String msg);
}
