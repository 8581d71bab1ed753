/*
 * Keeps the analytics configuration in static fields that initWithOptions replaces as a whole. All
 * fields stay null until that call. User and session setters write into the stored option and
 * report objects, and skip any that are still null. The nested classes hold the settings, with
 * keys and hosts fixed at construction and flags changeable through setters.
 */
package cn.torvavel.news.analytics;

import android.content.Context;

/**
 * Holds the analytics configuration that Analytics reads when it builds and sends events.
 */
public class Analytics2 {

    /**
     * Set together by initWithOptions; each one may be null if it was passed as null.
     */
    public static AnalyticsOptions options;
    public static ReportConfig reportConfig;
    public static EventConfig eventConfig;
    public static TrackerConfig trackerConfig;
    public static String versionName;
    public static String deviceId;

    public static void initWithOptions(Context context, String versionName, String deviceId, EventConfig eventConfig,
                                       TrackerConfig trackerConfig, ReportConfig reportConfig, AnalyticsOptions options) {
        Analytics2.versionName = versionName;
        Analytics2.deviceId = deviceId;
        Analytics2.eventConfig = eventConfig;
        Analytics2.trackerConfig = trackerConfig;
        Analytics2.reportConfig = reportConfig;
        Analytics2.options = options;
    }

    /**
     * Calls made before initialization are dropped silently instead of failing. The user id goes
     * both to the options and to the report config's event parameter, so both carry the same
     * value.
     */
    public static void setUserId(String userId) {
        if (options != null) {
            options.setUserId(userId);
        }
        if (reportConfig != null) {
            reportConfig.setEventParam(userId);
        }
    }

    public static void setSessionId(String sessionId) {
        if (options != null) {
            options.setSessionId(sessionId);
        }
    }

    /**
     * App start only records the user id; it does not set a session.
     */
    public static void onAppStart(String userId) {
        setUserId(userId);
    }

    /**
     * Mutable switches and the current user and session ids, shared through the static field.
     */
    public static class AnalyticsOptions {
        private boolean enabled;
        private boolean debug;
        private String userId;
        private String sessionId;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    /**
     * Identity fields are final and set once by the constructor; caching and the event value can
     * still be changed afterwards.
     */
    public static class EventConfig {
        public final String appKey;
        public final long clientKey;
        public final String channel;
        private boolean cacheEnabled;
        private String eventValue;

        public EventConfig(String appKey, long clientKey, String channel) {
            this.appKey = appKey;
            this.clientKey = clientKey;
            this.channel = channel;
        }

        public void setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
        }

        public void setEventValue(String eventValue) {
            this.eventValue = eventValue;
        }
    }

    public static class TrackerConfig {
        private String userTag;
        private boolean eventTrack;
        private boolean pageView;
        private boolean crashReport;

        public TrackerConfig(String userTag) {
            this.userTag = userTag;
        }

        public void setUserTag(String userTag) {
            this.userTag = userTag;
        }

        public void setEventTrack(boolean eventTrack) {
            this.eventTrack = eventTrack;
        }

        public void setPageView(boolean pageView) {
            this.pageView = pageView;
        }

        public void setCrashReport(boolean crashReport) {
            this.crashReport = crashReport;
        }
    }

    /**
     * App key, app id and host are fixed for the object's lifetime; the debug, enabled and
     * page-tracking flags and the event parameter can be changed.
     */
    public static class ReportConfig {
        public final String appKey;
        public final String appId;
        public final String host;
        private boolean debugMode;
        private boolean enabled;
        private boolean pageTrack;
        private String eventParam;

        public ReportConfig(String appKey, String appId, String host) {
            this.appKey = appKey;
            this.appId = appId;
            this.host = host;
        }

        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isPageTrack() {
            return pageTrack;
        }

        public void setPageTrack(boolean pageTrack) {
            this.pageTrack = pageTrack;
        }

        public String getEventParam() {
            return eventParam;
        }

        public void setEventParam(String eventParam) {
            this.eventParam = eventParam;
        }
    }
}
