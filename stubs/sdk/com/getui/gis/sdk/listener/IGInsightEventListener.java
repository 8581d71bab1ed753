// Stand-in for Getui GInsight's init listener (com.getui.gis.sdk.listener.IGInsightEventListener).
package com.getui.gis.sdk.listener;

public interface IGInsightEventListener {
    void onSuccess(String giuid);

    void onError(String msg);
}
