// Stand-in for the NetEase MobSec SDK's configuration (com.netease.mobsec.WatchManConf): holds the collection switches.
package com.netease.mobsec;

public class WatchManConf {
    private boolean collectSensor = true;
    private boolean collectApk = true;

    public void setCollectSensor(boolean collectSensor) {
        this.collectSensor = collectSensor;
    }

    public void setCollectApk(boolean collectApk) {
        this.collectApk = collectApk;
    }
}
