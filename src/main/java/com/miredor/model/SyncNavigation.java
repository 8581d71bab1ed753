/*
 * Gson mapping for a navigation sync payload: allnavs fills the full ZBNavigation list and prinav
 * fills a nested RssedNavigation holding a device id, subscribed navigation ids, an action id and
 * two version numbers.
 */
package com.miredor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncNavigation {

    @SerializedName("prinav")
    RssedNavigation subscribedNavigation;
    @SerializedName("allnavs")
    List<ZBNavigation> fullNavigation;

    public RssedNavigation getSubscribedNavigation() {
        return subscribedNavigation;
    }

    public void setSubscribedNavigation(RssedNavigation subscribedNavigation) {
        this.subscribedNavigation = subscribedNavigation;
    }

    public List<ZBNavigation> getFullNavigation() {
        return fullNavigation;
    }

    public void setFullNavigation(List<ZBNavigation> fullNavigation) {
        this.fullNavigation = fullNavigation;
    }

    public static class RssedNavigation {

        @SerializedName("device_id")
        String deviceId;

        /**
         * serverActionId and navVersion are boxed and stay null when their keys are absent, while
         * localRssedVersion is a primitive and reads 0 in that case.
         */
        @SerializedName("action_id")
        Long serverActionId;

        @SerializedName("nav_ids")
        List<Long> rsssedIds;


        @SerializedName("v")
        long localRssedVersion;

        @SerializedName("nav_v")
        Long navVersion;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public List<Long> getRsssedIds() {
            return rsssedIds;
        }

        public void setRsssedIds(List<Long> rsssedIds) {
            this.rsssedIds = rsssedIds;
        }

        public Long getServerActionId() {
            return serverActionId;
        }

        public void setServerActionId(Long serverActionId) {
            this.serverActionId = serverActionId;
        }


        public Long getNavVersion() {
            return navVersion;
        }

        public void setNavVersion(long navVersion) {
            this.navVersion = navVersion;
        }

        public long getLocalRssedVersion() {
            return localRssedVersion;
        }

        /**
         * Takes a boxed Long but stores it into a primitive, so the argument must be non-null or
         * unboxing throws NullPointerException.
         */
        public void setLocalRssedVersion(Long localRssedVersion) {
            this.localRssedVersion = localRssedVersion;
        }
    }
}
