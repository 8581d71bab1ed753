/*
 * Builds analytics events field by field and reports them through the GsManager SDK. Callers get
 * an AnalyticsBuilder from create or newBuilder and chain setters that fill its maps. They then
 * call build() and send() on the result, or the builder's own send() for both. send() reports the
 * builder's gsParams, merged with the static EXTRA_PARAMS, under the alias or the event name. For
 * a duration event, build() begins the SDK timer and send() ends it, so both must run in that
 * order, and reporting happens only while Analytics2.options exists and is enabled.
 */
package cn.torvavel.news.analytics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * A built event that holds the builder it came from and reports that builder's gsParams when
 * send() runs.
 */
public class Analytics {

    /**
     * The builder stays reachable and mutable after build(). Anything added to gsParams through it
     * before send() is included in the report.
     */
    public AnalyticsBuilder builder;

    /**
     * Shared by every event in the process. ConcurrentHashMap rejects null keys and values, so
     * setExtraParams throws if the passed map holds either.
     */
    private static final Map<String, String> EXTRA_PARAMS = new ConcurrentHashMap<>();

    /**
     * Params sent with every event from now on, such as the push SDK's device id.
     */
    public static void setExtraParams(Map<String, String> params) {
        // Entries are merged, not replaced. Keys from earlier calls stay until a later call
        // overwrites them, and nothing in this class removes one.
        EXTRA_PARAMS.putAll(params);
    }

    /**
     * The builder is created with a null page type, and the value is then applied by setPageType,
     * which records it in eventParams and gsParams when it is non-null.
     */
    public static AnalyticsBuilder create(Context context, String eventName, String pageType, boolean isDuration) {
        AnalyticsBuilder builder = new AnalyticsBuilder(context, eventName, null, isDuration);
        builder.setPageType(pageType);
        return builder;
    }

    @Deprecated
    public static AnalyticsBuilder newBuilder(Context context, String eventName, String pageType, boolean isDuration) {
        return new AnalyticsBuilder(context, eventName, pageType, isDuration);
    }

    /**
     * Returns a new, empty ExtraParams. Its constructor is private, so this is the way to get one
     * from outside the class.
     */
    public static ExtraParams newParams() {
        return new ExtraParams();
    }

    public void send() {
        // The enabled check is repeated here at send time, so an event built while reporting was
        // on is dropped if reporting has been turned off since.
        if (Analytics2.options != null && Analytics2.options.isEnabled()) {
            String eventName;
            // A non-empty alias wins over the constructor's event name. For example, eventName
            // "open" with alias "open_home" is reported as "open_home".
            if (TextUtils.isEmpty(builder.eventAlias)) {
                eventName = builder.eventName;
            } else {
                eventName = builder.eventAlias;
            }
            // With neither a name nor an alias, nothing is reported. That is the case for builders
            // made by the SHWEventType constructor unless setEventAlias is called.
            if (!TextUtils.isEmpty(eventName)) {
                // putAll overwrites, so a key set on the builder that is also present in
                // EXTRA_PARAMS is sent with the EXTRA_PARAMS value. The merge writes into the
                // builder's own map, so those entries remain there after sending.
                builder.gsParams.putAll(EXTRA_PARAMS);
                // A duration event is closed with onEndEvent under the name resolved now. If the
                // alias changed after build() called onBeginEvent, the two names differ.
                if (builder.trackDuration) {
                    GsManager.getInstance().onEndEvent(eventName, new JSONObject(builder.gsParams));
                } else {
                    GsManager.getInstance().onEvent(eventName, new JSONObject(builder.gsParams));
                }
            }
        }
    }

    @Deprecated
    public void submitLegacy() {
        send();
    }


    /**
     * Within this class only build() constructs Analytics, so every instance wraps a builder that
     * has passed through build().
     */
    private Analytics(AnalyticsBuilder builder) {
        this.builder = builder;
    }

    /**
     * Chainable builder: every setter returns this so calls can be strung together. Values land in
     * one or more of three maps, and only gsParams reaches GsManager in send().
     */
    public static class AnalyticsBuilder {

        /**
         * Set only by the SHWEventType constructor; it stays null for builders made through the
         * main constructor.
         */
        private SHWEventType eventType;
        /**
         * Values are keyed by x_ and se_ style names and keep their original type, so an Integer
         * id stays an Integer here.
         */
        private HashMap<String, Object> eventParams;
        /**
         * send() turns this map into a JSONObject for GsManager. Most setters store text here, but
         * Duration, EventPagePercent and PlayDuration hold numbers.
         */
        private ArrayMap<String, Object> gsParams;

        /**
         * Filled by fillUserInfo and by setComment, setTargetId, setTargetUrl and setUrl.
         */
        private ArrayMap<String, String> stringParams;
        /**
         * Held through a WeakReference, so the builder does not keep the Context from being
         * garbage-collected.
         */
        private WeakReference<Context> contextRef;
        /**
         * The name handed to GsManager. Only the constructor assigns it, so the eventName(String)
         * and setEventName setters leave it unchanged.
         */
        private String eventName;
        /**
         * When non-empty, this overrides eventName in both build() and send().
         */
        private String eventAlias;
        private String extraKey;
        /**
         * When true, build() begins a timed event and send() ends it; otherwise send() logs a
         * one-off event.
         */
        private boolean trackDuration;
        /**
         * Assigned only by setPageType, which pageType(String) and create also go through.
         */
        private String pageType;


        /**
         * account_id is seeded into gsParams only while options exist, are enabled and return a
         * non-null user id. A builder made while reporting is off starts without it, even if
         * reporting is enabled before send().
         */
        public AnalyticsBuilder(Context context, String eventName, String pageType, boolean isDuration) {
            contextRef = new WeakReference<>(context);
            this.eventName = eventName;
            trackDuration = isDuration;
            stringParams = new ArrayMap<>();
            eventParams = new HashMap<>();
            gsParams = new ArrayMap<>();
            if (Analytics2.options != null && Analytics2.options.isEnabled()) {
                if (Analytics2.options.getUserId() != null) {
                    gsParams.put("account_id", Analytics2.options.getUserId());
                }
            }

        }

        public AnalyticsBuilder(Context context, SHWEventType eventType) {
            // Delegates with a null event name, a null page type and no duration, then records the
            // event type.
            this(context, null, null, false);
            this.eventType = eventType;
        }

        /**
         * Writes user and app details into stringParams; age, profession and sex are always
         * written as empty strings. build() calls this only when reportConfig is non-null and page
         * tracking is on, and each build() call writes the entries again.
         */
        private void fillUserInfo() {

            stringParams.put("userid", Analytics2.reportConfig.getEventParam());
            stringParams.put("age", "");
            stringParams.put("profession", "");
            stringParams.put("sex", "");
            stringParams.put("ip", DeviceUtils.getLocalIp());
            stringParams.put("applicationID", Analytics2.reportConfig.appKey);
            stringParams.put("organization", Analytics2.reportConfig.appId);

        }

        /**
         * Stores into eventParams only. Null values and empty Strings are skipped: putParam("k",
         * "") adds nothing, while putParam("k", 0) stores 0.
         */
        public AnalyticsBuilder putParam(@NonNull String key, Object value) {
            if (value != null) {
                if (value instanceof String) {
                    if (((String) value).length() <= 0) {
                        return this;
                    }
                }
                eventParams.put(key, value);
            }

            return this;
        }

        /**
         * Like every ignore* method, this accepts a value and returns the builder without storing
         * anything.
         */
        public AnalyticsBuilder ignoreClassInfo(String argValue) {
            return this;
        }

        /**
         * The Object overload stores the raw value in eventParams and its toString in gsParams. A
         * String argument picks the String overload below, which stores the same text in both
         * maps.
         */
        public AnalyticsBuilder setColumnId(Object x_columnID) {
            if (x_columnID != null) {
                eventParams.put("x_columnID", x_columnID);
                // setOfficialId also writes EventObjectClassId, so whichever of the two runs last
                // wins in gsParams. eventParams keeps both values, under x_columnID and
                // x_officialID.
                gsParams.put("EventObjectClassId", x_columnID.toString());
            }
            return this;
        }

        public AnalyticsBuilder setColumnId(String x_columnID) {
            if (x_columnID != null) {
                eventParams.put("x_columnID", x_columnID);
                gsParams.put("EventObjectClassId", x_columnID);
            }
            return this;
        }

        public AnalyticsBuilder ignorePlayInfo(String argValue) {
            return this;
        }

        public AnalyticsBuilder setRecommendContentId(Object x_recommendContentID) {
            if (x_recommendContentID != null) {
                eventParams.put("x_recommendContentID", x_recommendContentID);
                // An id of 42 is stored as 42 in eventParams and as "42" in gsParams.
                gsParams.put("RecommendContentId", x_recommendContentID.toString());
            }
            return this;
        }

        public AnalyticsBuilder setColumnName(String x_columnName) {
            if (x_columnName != null) {
                eventParams.put("x_columnName", x_columnName);
                gsParams.put("EventObjectClassName", x_columnName);
            }
            return this;
        }

        public AnalyticsBuilder ignoreColumnExtra(String argValue) {
            return this;
        }

        public AnalyticsBuilder setRecommendContentId(String x_recommendContentID) {
            if (x_recommendContentID != null) {
                eventParams.put("x_recommendContentID", x_recommendContentID);
                gsParams.put("RecommendContentId", x_recommendContentID);
            }
            return this;
        }

        public AnalyticsBuilder ignoreRecommendExtra(String argValue) {
            return this;
        }

        /**
         * The name goes to both maps, under x_recommendContentName and RecommendContentName.
         */
        public AnalyticsBuilder setRecommendContentName(String xRecommendContentName) {
            if (xRecommendContentName != null) {
                eventParams.put("x_recommendContentName", xRecommendContentName);
                gsParams.put("RecommendContentName", xRecommendContentName);
            }
            return this;
        }

        public AnalyticsBuilder setReferClassId(Object x_referClassID) {
            if (x_referClassID != null) {
                eventParams.put("x_referClassID", x_referClassID);
                gsParams.put("EventReferId", x_referClassID.toString());
            }
            return this;
        }

        /**
         * Set this before build(), because build() resolves the name for onBeginEvent at that
         * moment. Passing null or "" falls back to eventName.
         */
        public AnalyticsBuilder setEventAlias(String alias) {
            eventAlias = alias;
            return this;
        }

        /**
         * A String argument picks this overload; like the Object one, it fills x_referClassID and
         * EventReferId.
         */
        public AnalyticsBuilder setReferClassId(String x_referClassID) {
            if (x_referClassID != null) {
                eventParams.put("x_referClassID", x_referClassID);
                gsParams.put("EventReferId", x_referClassID);
            }
            return this;
        }

        public AnalyticsBuilder ignoreReferClassName(String xReferClassName) {
            return this;
        }

        /**
         * Only the extraKey field is assigned; neither map changes.
         */
        public AnalyticsBuilder setExtraKey(String extraKey) {
            this.extraKey = extraKey;
            return this;
        }

        public AnalyticsBuilder ignoreReferShortName(String xReferShortName) {
            return this;
        }

        /**
         * Unlike setReferShortName, this writes only eventParams, so gsParams gets no refer-name
         * entry from it.
         */
        public AnalyticsBuilder setReferClassName(String x_referClassName) {
            if (x_referClassName != null) {
                eventParams.put("x_referClassName", x_referClassName);
            }
            return this;
        }

        /**
         * This setter is the one that fills EventReferName in gsParams.
         */
        public AnalyticsBuilder setReferShortName(String x_referClassShortName) {
            if (x_referClassShortName != null) {
                eventParams.put("x_referClassShortName", x_referClassShortName);
                gsParams.put("EventReferName", x_referClassShortName);
            }
            return this;
        }

        public AnalyticsBuilder ignoreMap(Map<String, Object> map) {
            return this;
        }

        /**
         * The group id, in both overloads, and setGroupName are written to eventParams only.
         */
        public AnalyticsBuilder setGroupId(Object xGroupId) {
            if (xGroupId != null) {
                eventParams.put("x_groupId", xGroupId);
            }
            return this;
        }

        public AnalyticsBuilder setGroupId(String xGroupId) {
            if (xGroupId != null) {
                eventParams.put("x_groupId", xGroupId);
            }
            return this;
        }

        public AnalyticsBuilder ignoreGroupName(String xGroupName) {
            return this;
        }

        public AnalyticsBuilder setGroupName(String xGroupName) {
            if (xGroupName != null) {
                eventParams.put("x_groupName", xGroupName);
            }
            return this;
        }

        public AnalyticsBuilder ignoreLinkName(String xLinkName) {
            return this;
        }

        /**
         * Values starting with "data" are dropped whole. "page.html" is stored in both maps, but
         * "dataset.html" is stored in neither.
         */
        public AnalyticsBuilder setLinkUrl(String se_ilurl) {
            if (se_ilurl != null && !se_ilurl.startsWith("data")) {
                eventParams.put("se_ilurl", se_ilurl);
                gsParams.put("EventLinkUrl", se_ilurl);

            }
            return this;
        }

        public AnalyticsBuilder ignoreLinkUrl(String xLinkUrl) {
            return this;
        }

        /**
         * The flag is stored as the given text, with no conversion to a boolean, and only in
         * eventParams.
         */
        public AnalyticsBuilder setHistoryWordUsed(String x_isHistoryWordUsed) {
            if (x_isHistoryWordUsed != null) {
                eventParams.put("x_isHistoryWordUsed", x_isHistoryWordUsed);
            }
            return this;
        }

        public AnalyticsBuilder ignoreLocation(String xLocation) {
            return this;
        }

        /**
         * Same handling as the history-word flag: text stored only in eventParams.
         */
        public AnalyticsBuilder setHotWordUsed(String x_isHotWordUsed) {
            if (x_isHotWordUsed != null) {
                eventParams.put("x_isHotWordUsed", x_isHotWordUsed);
            }
            return this;
        }

        public AnalyticsBuilder ignoreLogoUrl(Object xLogoUrl) {
            return this;
        }

        public AnalyticsBuilder ignoreLooped(boolean x_looped) {
            return this;
        }

        public AnalyticsBuilder ignoreModuleId(String xModuleId) {
            return this;
        }

        /**
         * Both maps receive the enum's getCode() value, not the constant itself.
         */
        public AnalyticsBuilder setObjectType(ObjectType se_objectType) {
            if (se_objectType != null) {
                eventParams.put("se_objectType", se_objectType.getCode());
                gsParams.put("EventObjectType", se_objectType.getCode());
            }
            return this;
        }

        public AnalyticsBuilder ignoreOthersTagUsed(boolean x_othersTagUsed) {
            return this;
        }

        /**
         * Only null is filtered, so an empty search word is still stored in both maps.
         */
        public AnalyticsBuilder setSearchWord(String se_searchWord) {
            if (se_searchWord != null) {
                eventParams.put("se_searchWord", se_searchWord);
                gsParams.put("EventSearchWord", se_searchWord);
            }
            return this;
        }

        public AnalyticsBuilder ignoreOrganization(String xOrganization) {
            return this;
        }

        /**
         * Only eventParams receives the location.
         */
        public AnalyticsBuilder setLocation(String x_location) {
            if (x_location != null) {
                eventParams.put("x_location", x_location);
            }
            return this;
        }

        public AnalyticsBuilder ignoreOutId(String xOutId) {
            return this;
        }

        public AnalyticsBuilder setSelfObjectId(Object se_selfObjectID) {
            if (se_selfObjectID != null) {
                eventParams.put("se_selfObjectID", se_selfObjectID);
                gsParams.put("SelfObjectId", se_selfObjectID.toString());

            }
            return this;
        }

        /**
         * Despite the name, this only adds se_name and EventName parameters. The eventName field
         * that send() reports under is unchanged.
         */
        public AnalyticsBuilder setEventName(String se_name) {
            if (se_name != null) {
                eventParams.put("se_name", se_name);
                gsParams.put("EventName", se_name);
            }
            return this;
        }

        public AnalyticsBuilder ignoreOutName(String xOutName) {
            return this;
        }

        /**
         * Same keys as the Object overload; the text is stored as given in both maps.
         */
        public AnalyticsBuilder setSelfObjectId(String se_selfObjectID) {
            if (se_selfObjectID != null) {
                eventParams.put("se_selfObjectID", se_selfObjectID);
                gsParams.put("SelfObjectId", se_selfObjectID);
            }
            return this;
        }

        public AnalyticsBuilder ignorePageIndex(String xPageIndex) {
            return this;
        }

        public AnalyticsBuilder setServiceId(Object x_serviceID) {
            if (x_serviceID != null) {
                eventParams.put("x_serviceID", x_serviceID);
                gsParams.put("ServiceId", x_serviceID.toString());
            }
            return this;
        }

        /**
         * x_serviceID and ServiceId, the text stored unchanged in both maps.
         */
        public AnalyticsBuilder setServiceId(String x_serviceID) {
            if (x_serviceID != null) {
                eventParams.put("x_serviceID", x_serviceID);
                gsParams.put("ServiceId", x_serviceID);
            }
            return this;
        }

        public AnalyticsBuilder ignorePublishTime(String xPublishTime) {
            return this;
        }

        public AnalyticsBuilder setServiceName(String x_serviceName) {
            if (x_serviceName != null) {
                eventParams.put("x_serviceName", x_serviceName);
                gsParams.put("ServiceName", x_serviceName);
            }
            return this;
        }

        public AnalyticsBuilder ignorePushId(String xPushId) {
            return this;
        }

        /**
         * The service position, in both overloads, goes to eventParams only.
         */
        public AnalyticsBuilder setServicePosition(Object x_servicePosition) {
            if (x_servicePosition != null) {
                eventParams.put("x_servicePosition", x_servicePosition);
            }
            return this;

        }

        /**
         * The author id, in both overloads, and setAuthorName fill eventParams only.
         */
        public AnalyticsBuilder setAuthorId(Object x_AuthorID) {
            if (x_AuthorID != null) {
                eventParams.put("x_AuthorID", x_AuthorID);
            }
            return this;
        }

        public AnalyticsBuilder ignorePushUrl(String xPushURL) {
            return this;
        }

        public AnalyticsBuilder setServicePosition(String x_servicePosition) {
            if (x_servicePosition != null) {
                eventParams.put("x_servicePosition", x_servicePosition);
            }
            return this;
        }

        public AnalyticsBuilder setAuthorId(String x_AuthorID) {
            if (x_AuthorID != null) {
                eventParams.put("x_AuthorID", x_AuthorID);
            }
            return this;
        }

        public AnalyticsBuilder ignorePushedUrl(String xPushedURL) {
            return this;
        }

        /**
         * NotificationId in gsParams receives the toString of the id.
         */
        public AnalyticsBuilder setNotificationId(Object x_notificationID) {
            if (x_notificationID != null) {
                eventParams.put("x_notificationID", x_notificationID);
                gsParams.put("NotificationId", x_notificationID.toString());
            }
            return this;
        }

        public AnalyticsBuilder ignorePushThumb(String xPushThumb) {
            return this;
        }

        /**
         * Null or empty comments become "", so the comment key is always present in stringParams
         * after this call.
         */
        public AnalyticsBuilder setComment(String xComment) {
            stringParams.put("comment", TextUtils.isEmpty(xComment) ? "" : xComment);
            return this;
        }

        public AnalyticsBuilder setAuthorName(String x_AuthorName) {
            if (x_AuthorName != null) {
                eventParams.put("x_AuthorName", x_AuthorName);
            }
            return this;
        }

        public AnalyticsBuilder ignoreJson(JSONObject jsonObject) {
            return this;
        }

        public AnalyticsBuilder ignoreTopicExtra(String argValue) {
            return this;
        }

        public AnalyticsBuilder setNotificationId(String x_notificationID) {
            if (x_notificationID != null) {
                eventParams.put("x_notificationID", x_notificationID);
                gsParams.put("NotificationId", x_notificationID);
            }
            return this;
        }

        public AnalyticsBuilder ignoreTopicInfo(String argValue) {
            return this;
        }

        /**
         * Only eventParams receives the current class name.
         */
        public AnalyticsBuilder setNowClassName(String x_nowClassName) {
            if (x_nowClassName != null) {
                eventParams.put("x_nowClassName", x_nowClassName);
            }
            return this;

        }

        public AnalyticsBuilder ignoreTopicNote(String argValue) {
            return this;
        }

        /**
         * Only a value whose toString is non-empty is stored. 0 is stored as "0", while "" is
         * skipped and an earlier targetID is kept.
         */
        public AnalyticsBuilder setTargetId(Object xTargetId) {
            if (xTargetId != null) {
                if (!TextUtils.isEmpty(xTargetId.toString())) {
                    stringParams.put("targetID", xTargetId.toString());
                }
            }
            return this;
        }

        /**
         * The id goes to se_objectID and EventObjectId; the String overload below behaves the same
         * for text.
         */
        public AnalyticsBuilder setObjectId(Object se_objectID) {
            if (se_objectID != null) {
                eventParams.put("se_objectID", se_objectID);
                gsParams.put("EventObjectId", se_objectID.toString());
            }
            return this;
        }

        public AnalyticsBuilder ignoreTopicLabel(String argValue) {
            return this;
        }

        public AnalyticsBuilder setTargetId(String xTargetId) {
            if (xTargetId != null) {
                if (!TextUtils.isEmpty(xTargetId.toString())) {
                    stringParams.put("targetID", xTargetId.toString());
                }
            }
            return this;
        }

        public AnalyticsBuilder setObjectId(String se_objectID) {
            if (se_objectID != null) {
                eventParams.put("se_objectID", se_objectID);
                gsParams.put("EventObjectId", se_objectID);
            }
            return this;
        }

        public AnalyticsBuilder ignoreActionExtra(String argValue) {
            return this;
        }

        /**
         * Unlike setTargetId, this always writes: null becomes "" and replaces any earlier
         * targetURL.
         */
        public AnalyticsBuilder setTargetUrl(String xTargetUrl) {
            stringParams.put("targetURL", TextUtils.isEmpty(xTargetUrl) ? "" : xTargetUrl);
            return this;
        }

        /**
         * Shares no key with objectShortName(Object) further down, which writes objectShortName
         * instead.
         */
        public AnalyticsBuilder setObjectShortName(String se_objectShortName) {
            if (se_objectShortName != null) {
                eventParams.put("se_objectShortName", se_objectShortName);
                gsParams.put("EventObjectName", se_objectShortName);
            }
            return this;
        }

        public AnalyticsBuilder ignoreTopicTag(String argValue) {
            return this;
        }

        /**
         * This is the stringParams key "url". The putField-based url(Object) further down writes a
         * url key into eventParams and gsParams instead.
         */
        public AnalyticsBuilder setUrl(String xUrl) {
            stringParams.put("url", TextUtils.isEmpty(xUrl) ? "" : xUrl);
            return this;
        }

        /**
         * Writes x_accountID to eventParams only. It does not touch the account_id key that the
         * constructor and withParams put in gsParams.
         */
        public AnalyticsBuilder setAccountId(Object x_accountID) {
            if (x_accountID != null) {
                eventParams.put("x_accountID", x_accountID);
            }
            return this;
        }

        public AnalyticsBuilder ignoreVideoLength(String xVideoLength) {
            return this;
        }

        public AnalyticsBuilder setObjectType(String se_objectType) {
            if (se_objectType != null) {
                eventParams.put("se_objectType", se_objectType);
                gsParams.put("EventObjectType", se_objectType);
            }
            return this;
        }

        public AnalyticsBuilder setAccountId(String x_accountID) {
            if (x_accountID != null) {
                eventParams.put("x_accountID", x_accountID);
            }
            return this;
        }

        public AnalyticsBuilder ignoreTopicHint(String argValue) {
            return this;
        }

        /**
         * Writes the same EventObjectClassId gsParams key as setColumnId; the later call decides
         * the reported value.
         */
        public AnalyticsBuilder setOfficialId(Object x_officialID) {
            if (x_officialID != null) {
                eventParams.put("x_officialID", x_officialID);
                gsParams.put("EventObjectClassId", x_officialID.toString());
            }
            return this;
        }

        /**
         * Only eventParams receives the account name.
         */
        public AnalyticsBuilder setAccountName(String x_accountName) {
            if (x_accountName != null) {
                eventParams.put("x_accountName", x_accountName);
            }
            return this;
        }

        public AnalyticsBuilder ignoreActionInfo(String argValue) {
            return this;
        }

        public AnalyticsBuilder setOfficialId(String x_officialID) {
            if (x_officialID != null) {
                eventParams.put("x_officialID", x_officialID);
                gsParams.put("EventObjectClassId", x_officialID);

            }
            return this;
        }

        public AnalyticsBuilder ignoreTopicDetail(String argValue) {
            return this;
        }

        /**
         * The action text goes to se_action and EventAction in the two maps.
         */
        public AnalyticsBuilder setAction(String se_action) {
            if (se_action != null) {
                eventParams.put("se_action", se_action);
                gsParams.put("EventAction", se_action);
            }
            return this;
        }

        public AnalyticsBuilder ignoreActionNote(String argValue) {
            return this;
        }

        /**
         * EventObjectClassName is shared with setColumnName, so the later of the two calls sets
         * the gsParams value.
         */
        public AnalyticsBuilder setOfficialName(String x_officialName) {
            if (x_officialName != null) {
                eventParams.put("x_officialName", x_officialName);
                gsParams.put("EventObjectClassName", x_officialName);
            }
            return this;
        }

        public AnalyticsBuilder ignoreGiuidExtra(String argValue) {
            return this;
        }

        /**
         * Only eventParams receives the open style.
         */
        public AnalyticsBuilder setOpenStyle(String se_openStyle) {
            if (se_openStyle != null) {
                eventParams.put("se_openStyle", se_openStyle);
            }
            return this;
        }

        /**
         * Numeric text is converted for gsParams: "0.75" becomes 0.75, while text that
         * Double.valueOf rejects, such as "75%", is reported as 1.0. eventParams keeps the raw
         * value either way.
         */
        public AnalyticsBuilder setPagePercent(Object se_pagePercent) {
            if (se_pagePercent != null) {
                eventParams.put("se_pagePercent", se_pagePercent);
                try {
                    gsParams.put("EventPagePercent", Double.valueOf(se_pagePercent.toString()));
                } catch (Exception e) {
                    gsParams.put("EventPagePercent", 1.0);
                }
            }
            return this;
        }

        /**
         * Same conversion as the Object overload, parsing the String directly.
         */
        public AnalyticsBuilder setPagePercent(String se_pagePercent) {
            if (se_pagePercent != null) {
                eventParams.put("se_pagePercent", se_pagePercent);
                try {
                    gsParams.put("EventPagePercent", Double.valueOf(se_pagePercent));
                } catch (Exception e) {
                    gsParams.put("EventPagePercent", 1.0);
                }
            }
            return this;
        }

        /**
         * Topic id, in both overloads, and topic name are written to eventParams only.
         */
        public AnalyticsBuilder setTopicId(Object x_topicID) {
            if (x_topicID != null) {
                eventParams.put("x_topicID", x_topicID);
            }
            return this;
        }

        public AnalyticsBuilder ignoreClassName(String argValue) {
            return this;
        }

        public AnalyticsBuilder setTopicId(String x_topicID) {
            if (x_topicID != null) {
                eventParams.put("x_topicID", x_topicID);
            }
            return this;
        }

        public AnalyticsBuilder ignoreClassExtra(String argValue) {
            return this;
        }

        /**
         * Channel id, name and order, in every overload, are written to eventParams only.
         */
        public AnalyticsBuilder setChannelId(Object x_channelID) {
            if (x_channelID != null) {
                eventParams.put("x_channelID", x_channelID);
            }
            return this;
        }

        /**
         * The play delay, freeze and lag setters from here on all write eventParams only, for
         * either argument type.
         */
        public AnalyticsBuilder setPlayDelayDuration(Object x_playDelayDuration) {
            if (x_playDelayDuration != null) {
                eventParams.put("x_playDelayDuration", x_playDelayDuration);
            }
            return this;
        }

        public AnalyticsBuilder setTopicName(String x_topicName) {
            if (x_topicName != null) {
                eventParams.put("x_topicName", x_topicName);
            }
            return this;
        }

        public AnalyticsBuilder setChannelId(String x_channelID) {
            if (x_channelID != null) {
                eventParams.put("x_channelID", x_channelID);
            }
            return this;
        }

        public AnalyticsBuilder setPlayDelayDuration(String x_playDelayDuration) {
            if (x_playDelayDuration != null) {
                eventParams.put("x_playDelayDuration", x_playDelayDuration);
            }
            return this;
        }

        /**
         * GIUID goes to gsParams only, the reverse of the setters that fill only eventParams.
         */
        public AnalyticsBuilder setGiuid(String giuid) {
            if (giuid != null) {
                gsParams.put("GIUID", giuid);
            }
            return this;
        }

        public AnalyticsBuilder setChannelName(String x_channelName) {
            if (x_channelName != null) {
                eventParams.put("x_channelName", x_channelName);
            }
            return this;
        }

        /**
         * The argument is a primitive long, so there is no null check. Both maps always receive it
         * as a Long, and gsParams gets the number itself, not text.
         */
        public AnalyticsBuilder setDuration(long duration) {
            eventParams.put("duration", duration);
            gsParams.put("Duration", duration);
            return this;
        }

        /**
         * A parseable value is sent as a Double. On a parse failure PlayDuration becomes the
         * Integer -1, so the reported type depends on the input.
         */
        public AnalyticsBuilder setPlayDuration(Object x_playDuration) {
            if (x_playDuration != null) {
                eventParams.put("x_playDuration", x_playDuration);
                try {
                    gsParams.put("PlayDuration", Double.valueOf(x_playDuration.toString()));
                } catch (Exception e) {
                    gsParams.put("PlayDuration", -1);
                }
            }

            return this;
        }

        public AnalyticsBuilder setChannelOrder(Object x_channelOrder) {
            if (x_channelOrder != null) {
                eventParams.put("x_channelOrder", x_channelOrder);
            }
            return this;
        }

        public AnalyticsBuilder setPlayFreezeFre(Object x_playFreezeFre) {
            if (x_playFreezeFre != null) {
                eventParams.put("x_playFreezeFre", x_playFreezeFre);
            }
            return this;
        }

        public AnalyticsBuilder setChannelOrder(String x_channelOrder) {
            if (x_channelOrder != null) {
                eventParams.put("x_channelOrder", x_channelOrder);
            }
            return this;
        }

        public AnalyticsBuilder setPlayFreezeFre(String x_playFreezeFre) {
            if (x_playFreezeFre != null) {
                eventParams.put("x_playFreezeFre", x_playFreezeFre);
            }
            return this;
        }

        /**
         * The channel class id goes to se_classID and EventChannelClassId; setChannelClassName
         * fills the matching name keys.
         */
        public AnalyticsBuilder setChannelClassId(Object se_classID) {
            if (se_classID != null) {
                eventParams.put("se_classID", se_classID);
                gsParams.put("EventChannelClassId", se_classID.toString());
            }
            return this;
        }

        public AnalyticsBuilder setPlayFreezePoint(Object x_playFreezePoint) {
            if (x_playFreezePoint != null) {
                eventParams.put("x_playFreezePoint", x_playFreezePoint);
            }
            return this;
        }

        public AnalyticsBuilder setChannelClassId(String se_classID) {
            if (se_classID != null) {
                eventParams.put("se_classID", se_classID);
                gsParams.put("EventChannelClassId", se_classID);
            }
            return this;
        }

        public AnalyticsBuilder setPlayFreezePoint(String x_playFreezePoint) {
            if (x_playFreezePoint != null) {
                eventParams.put("x_playFreezePoint", x_playFreezePoint);
            }
            return this;
        }

        public AnalyticsBuilder setPlayLagDuration(Object x_playLagDuration) {
            if (x_playLagDuration != null) {
                eventParams.put("x_playLagDuration", x_playLagDuration);
            }
            return this;
        }

        public AnalyticsBuilder setChannelClassName(String se_classShortName) {
            if (se_classShortName != null) {
                eventParams.put("se_classShortName", se_classShortName);
                gsParams.put("EventChannelClassName", se_classShortName);
            }
            return this;
        }

        public AnalyticsBuilder setPlayLagDuration(String x_playLagDuration) {
            if (x_playLagDuration != null) {
                eventParams.put("x_playLagDuration", x_playLagDuration);
            }
            return this;
        }

        /** Builds and sends the event in one step. */
        public void send() {
            // Each call builds a new Analytics, so calling send() twice on one builder reports
            // twice and, for a duration event, begins and ends the timer twice.
            build().send();
        }

        /** A field under the name the caller gives it, in both the event and the reported params. */
        private AnalyticsBuilder putField(String key, Object value) {
            // Only null and the exact String "" are skipped, so an object whose toString is empty
            // still goes in. eventParams keeps the raw value and gsParams its toString:
            // putField("pageCode", 12) stores 12 and "12".
            if (value != null && !"".equals(value)) {
                eventParams.put(key, value);
                gsParams.put(key, value.toString());
            }
            return this;
        }

        /**
         * The setters from here on each store under the exact key they pass to putField, case
         * included.
         */
        public AnalyticsBuilder Column_Name(Object value) {
            return putField("Column_Name", value);
        }

        public AnalyticsBuilder Event_CurrentColumn_ID(Object value) {
            return putField("Event_CurrentColumn_ID", value);
        }

        public AnalyticsBuilder Event_CurrentColumn_Name(Object value) {
            return putField("Event_CurrentColumn_Name", value);
        }

        public AnalyticsBuilder Event_Name(Object value) {
            return putField("Event_Name", value);
        }

        public AnalyticsBuilder Event_Name_Parameter(Object value) {
            return putField("Event_Name_Parameter", value);
        }

        public AnalyticsBuilder Page_ID(Object value) {
            return putField("Page_ID", value);
        }

        public AnalyticsBuilder Page_Name(Object value) {
            return putField("Page_Name", value);
        }

        public AnalyticsBuilder Page_Type(Object value) {
            return putField("Page_Type", value);
        }

        public AnalyticsBuilder actionContent(Object value) {
            return putField("actionContent", value);
        }

        public AnalyticsBuilder actionName(Object value) {
            return putField("actionName", value);
        }

        public AnalyticsBuilder actionType(Object value) {
            return putField("actionType", value);
        }

        /**
         * articleID and articleId are distinct keys, so calling both stores two entries.
         * setArticleId further down writes the same "articleId" key as articleId.
         */
        public AnalyticsBuilder articleID(Object value) {
            return putField("articleID", value);
        }

        public AnalyticsBuilder articleId(Object value) {
            return putField("articleId", value);
        }

        public AnalyticsBuilder articleTitle(Object value) {
            return putField("articleTitle", value);
        }

        public AnalyticsBuilder articleUrl(Object value) {
            return putField("articleUrl", value);
        }

        public AnalyticsBuilder categoryId(Object value) {
            return putField("categoryId", value);
        }

        public AnalyticsBuilder categoryName(Object value) {
            return putField("categoryName", value);
        }

        public AnalyticsBuilder channelID(Object value) {
            return putField("channelID", value);
        }

        /**
         * channelId(Object) writes a channelId key to both maps. It shares nothing with
         * setChannelId, which fills x_channelID in eventParams only.
         */
        public AnalyticsBuilder channelId(Object value) {
            return putField("channelId", value);
        }

        public AnalyticsBuilder channelName(Object value) {
            return putField("channelName", value);
        }

        public AnalyticsBuilder cityName(Object value) {
            return putField("cityName", value);
        }

        public AnalyticsBuilder classID(Object value) {
            return putField("classID", value);
        }

        public AnalyticsBuilder classId(Object value) {
            return putField("classId", value);
        }

        public AnalyticsBuilder className(Object value) {
            return putField("className", value);
        }

        public AnalyticsBuilder classShortName(Object value) {
            return putField("classShortName", value);
        }

        public AnalyticsBuilder classifyID(Object value) {
            return putField("classifyID", value);
        }

        public AnalyticsBuilder classifyId(Object value) {
            return putField("classifyId", value);
        }

        public AnalyticsBuilder classifyName(Object value) {
            return putField("classifyName", value);
        }

        public AnalyticsBuilder clickTabName(Object value) {
            return putField("clickTabName", value);
        }

        public AnalyticsBuilder clickTarget(Object value) {
            return putField("clickTarget", value);
        }

        public AnalyticsBuilder collectionID(Object value) {
            return putField("collectionID", value);
        }

        public AnalyticsBuilder collectionName(Object value) {
            return putField("collectionName", value);
        }

        /**
         * columnID writes its own key and is separate from setColumnId, whose values go to
         * x_columnID and EventObjectClassId.
         */
        public AnalyticsBuilder columnID(Object value) {
            return putField("columnID", value);
        }

        public AnalyticsBuilder columnId(Object value) {
            return putField("columnId", value);
        }

        public AnalyticsBuilder columnName(Object value) {
            return putField("columnName", value);
        }

        public AnalyticsBuilder componentName(Object value) {
            return putField("componentName", value);
        }

        public AnalyticsBuilder contentClassifyID(Object value) {
            return putField("contentClassifyID", value);
        }

        public AnalyticsBuilder contentClassifyName(Object value) {
            return putField("contentClassifyName", value);
        }

        public AnalyticsBuilder contentID(Object value) {
            return putField("contentID", value);
        }

        public AnalyticsBuilder contentId(Object value) {
            return putField("contentId", value);
        }

        public AnalyticsBuilder contentObjectID(Object value) {
            return putField("contentObjectID", value);
        }

        public AnalyticsBuilder contentTitle(Object value) {
            return putField("contentTitle", value);
        }

        public AnalyticsBuilder contentType(Object value) {
            return putField("contentType", value);
        }

        public AnalyticsBuilder contentUrl(Object value) {
            return putField("contentUrl", value);
        }

        public AnalyticsBuilder docTitle(Object value) {
            return putField("docTitle", value);
        }

        public AnalyticsBuilder eventDetail(Object value) {
            return putField("eventDetail", value);
        }

        /**
         * Routes to setEventName, so it too only adds parameters and leaves the reported event
         * name alone.
         */
        public AnalyticsBuilder eventName(String value) {
            return setEventName(value);
        }

        /**
         * The ignoreString* methods return the builder and drop their argument.
         */
        public AnalyticsBuilder ignoreStringB(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringG(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringK0(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringS0(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringS1(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringT(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringT0(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringW(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringX2(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringY(Object value) {
            return this;
        }

        public AnalyticsBuilder ignoreStringZ0(Object value) {
            return this;
        }

        /**
         * Unlike setLinkUrl, this keeps a value starting with "data" and uses the key linkUrl
         * rather than se_ilurl and EventLinkUrl.
         */
        public AnalyticsBuilder linkUrl(Object value) {
            return putField("linkUrl", value);
        }

        public AnalyticsBuilder mlfID(Object value) {
            return putField("mlfID", value);
        }

        public AnalyticsBuilder mlfId(Object value) {
            return putField("mlfId", value);
        }

        public AnalyticsBuilder name(Object value) {
            return putField("name", value);
        }

        /**
         * newsID and newsId, like the other ID and Id pairs, are separate keys that can both be
         * present.
         */
        public AnalyticsBuilder newsID(Object value) {
            return putField("newsID", value);
        }

        public AnalyticsBuilder newsId(Object value) {
            return putField("newsId", value);
        }

        public AnalyticsBuilder newsTitle(Object value) {
            return putField("newsTitle", value);
        }

        public AnalyticsBuilder objectID(Object value) {
            return putField("objectID", value);
        }

        public AnalyticsBuilder objectId(Object value) {
            return putField("objectId", value);
        }

        public AnalyticsBuilder objectName(Object value) {
            return putField("objectName", value);
        }

        public AnalyticsBuilder objectShortName(Object value) {
            return putField("objectShortName", value);
        }

        public AnalyticsBuilder objectShortType(Object value) {
            return putField("objectShortType", value);
        }

        public AnalyticsBuilder objectTitle(Object value) {
            return putField("objectTitle", value);
        }

        /**
         * Both objectType overloads forward to setObjectType, so they write se_objectType and
         * EventObjectType rather than an objectType key.
         */
        public AnalyticsBuilder objectType(ObjectType objectType) {
            return setObjectType(objectType);
        }

        public AnalyticsBuilder objectType(String objectType) {
            return setObjectType(objectType);
        }

        public AnalyticsBuilder objectTypeCode(Object value) {
            return putField("objectTypeCode", value);
        }

        public AnalyticsBuilder objectUrl(Object value) {
            return putField("objectUrl", value);
        }

        /**
         * officialID writes its own key and does not touch EventObjectClassId, unlike
         * setOfficialId.
         */
        public AnalyticsBuilder officialID(Object value) {
            return putField("officialID", value);
        }

        public AnalyticsBuilder officialName(Object value) {
            return putField("officialName", value);
        }

        public AnalyticsBuilder pageChannelId(Object value) {
            return putField("pageChannelId", value);
        }

        public AnalyticsBuilder pageChannelName(Object value) {
            return putField("pageChannelName", value);
        }

        public AnalyticsBuilder pageCode(Object value) {
            return putField("pageCode", value);
        }

        /**
         * Forwards to setPageType, so it also updates the pageType field and writes se_pageType
         * and PageType.
         */
        public AnalyticsBuilder pageType(String value) {
            return setPageType(value);
        }

        public AnalyticsBuilder pageUrl(Object value) {
            return putField("pageUrl", value);
        }

        /**
         * The key is the literal text "putStringB"; setStringB further down writes "stringB", a
         * different key.
         */
        public AnalyticsBuilder putStringB(Object value) {
            return putField("putStringB", value);
        }

        public AnalyticsBuilder putStringO(Object value) {
            return putField("putStringO", value);
        }

        public AnalyticsBuilder recommendChannelName(Object value) {
            return putField("recommendChannelName", value);
        }

        public AnalyticsBuilder recommendColumnID(Object value) {
            return putField("recommendColumnID", value);
        }

        public AnalyticsBuilder recommendContentID(Object value) {
            return putField("recommendContentID", value);
        }

        public AnalyticsBuilder recommendContentName(Object value) {
            return putField("recommendContentName", value);
        }

        public AnalyticsBuilder recommendContentTitle(Object value) {
            return putField("recommendContentTitle", value);
        }

        public AnalyticsBuilder recommendContentUrl(Object value) {
            return putField("recommendContentUrl", value);
        }

        public AnalyticsBuilder recommendId(Object value) {
            return putField("recommendId", value);
        }

        public AnalyticsBuilder recommendName(Object value) {
            return putField("recommendName", value);
        }

        public AnalyticsBuilder recommendTag(Object value) {
            return putField("recommendTag", value);
        }

        public AnalyticsBuilder scObjectType(Object value) {
            return putField("scObjectType", value);
        }

        public AnalyticsBuilder selfChannelID(Object value) {
            return putField("selfChannelID", value);
        }

        public AnalyticsBuilder selfObjectID(Object value) {
            return putField("selfObjectID", value);
        }

        public AnalyticsBuilder selfObjectId(Object value) {
            return putField("selfObjectId", value);
        }

        public AnalyticsBuilder selfObjectName(Object value) {
            return putField("selfObjectName", value);
        }

        public AnalyticsBuilder serviceCity(Object value) {
            return putField("serviceCity", value);
        }

        public AnalyticsBuilder serviceId(Object value) {
            return putField("serviceId", value);
        }

        public AnalyticsBuilder serviceName(Object value) {
            return putField("serviceName", value);
        }

        /**
         * Writes the same actionName key as actionName(Object), so the last of the two calls sets
         * the value.
         */
        public AnalyticsBuilder setActionName(Object value) {
            return putField("actionName", value);
        }

        public AnalyticsBuilder setActionSource(Object value) {
            return putField("actionSource", value);
        }

        public AnalyticsBuilder setArticleChannelName(Object value) {
            return putField("articleChannelName", value);
        }

        public AnalyticsBuilder setArticleColumnId(Object value) {
            return putField("articleColumnId", value);
        }

        public AnalyticsBuilder setArticleGuid(Object value) {
            return putField("articleGuid", value);
        }

        /**
         * Same key as articleId(Object); either call overwrites the other.
         */
        public AnalyticsBuilder setArticleId(Object value) {
            return putField("articleId", value);
        }

        public AnalyticsBuilder setArticleTitle(Object value) {
            return putField("articleTitle", value);
        }

        public AnalyticsBuilder setArticleUrl(Object value) {
            return putField("articleUrl", value);
        }

        public AnalyticsBuilder setAuthor(Object value) {
            return putField("author", value);
        }

        public AnalyticsBuilder setButtonName(Object value) {
            return putField("buttonName", value);
        }

        /**
         * Shares the channelID key with channelID(Object), not with setChannelId.
         */
        public AnalyticsBuilder setChannelID(Object value) {
            return putField("channelID", value);
        }

        public AnalyticsBuilder setChannelSource(Object value) {
            return putField("channelSource", value);
        }

        public AnalyticsBuilder setClassId(Object value) {
            return putField("classId", value);
        }

        public AnalyticsBuilder setClassName(Object value) {
            return putField("className", value);
        }

        public AnalyticsBuilder setClassShortName(Object value) {
            return putField("classShortName", value);
        }

        public AnalyticsBuilder setClassifyCode(Object value) {
            return putField("classifyCode", value);
        }

        public AnalyticsBuilder setClassifyID(Object value) {
            return putField("classifyID", value);
        }

        public AnalyticsBuilder setClassifyId(Object value) {
            return putField("classifyId", value);
        }

        public AnalyticsBuilder setClassifyName(Object value) {
            return putField("classifyName", value);
        }

        public AnalyticsBuilder setClassifySource(Object value) {
            return putField("classifySource", value);
        }

        public AnalyticsBuilder setClickArea(Object value) {
            return putField("clickArea", value);
        }

        public AnalyticsBuilder setClickContent(Object value) {
            return putField("clickContent", value);
        }

        public AnalyticsBuilder setClickItem(Object value) {
            return putField("clickItem", value);
        }

        public AnalyticsBuilder setClickName(Object value) {
            return putField("clickName", value);
        }

        public AnalyticsBuilder setClickTabName(Object value) {
            return putField("clickTabName", value);
        }

        public AnalyticsBuilder setClickTarget(Object value) {
            return putField("clickTarget", value);
        }

        public AnalyticsBuilder setColumnChannelId(Object value) {
            return putField("columnChannelId", value);
        }

        /**
         * Same columnID key as columnID(Object), unrelated to the x_columnID written by
         * setColumnId.
         */
        public AnalyticsBuilder setColumnID(Object value) {
            return putField("columnID", value);
        }

        public AnalyticsBuilder setContentGuid(Object value) {
            return putField("contentGuid", value);
        }

        public AnalyticsBuilder setContentId(Object value) {
            return putField("contentId", value);
        }

        public AnalyticsBuilder setContentName(Object value) {
            return putField("contentName", value);
        }

        public AnalyticsBuilder setContentSelfId(Object value) {
            return putField("contentSelfId", value);
        }

        public AnalyticsBuilder setContentTitle(Object value) {
            return putField("contentTitle", value);
        }

        public AnalyticsBuilder setContentType(Object value) {
            return putField("contentType", value);
        }

        public AnalyticsBuilder setContentUrl(Object value) {
            return putField("contentUrl", value);
        }

        public AnalyticsBuilder setCurrentChannelCode(Object value) {
            return putField("currentChannelCode", value);
        }

        public AnalyticsBuilder setCurrentChannelName(Object value) {
            return putField("currentChannelName", value);
        }

        public AnalyticsBuilder setDescription(Object value) {
            return putField("description", value);
        }

        public AnalyticsBuilder setDocId(Object value) {
            return putField("docId", value);
        }

        public AnalyticsBuilder setDocTitle(Object value) {
            return putField("docTitle", value);
        }

        public AnalyticsBuilder setDocumentType(Object value) {
            return putField("documentType", value);
        }

        public AnalyticsBuilder setElementName(Object value) {
            return putField("elementName", value);
        }

        public AnalyticsBuilder setEntryType(Object value) {
            return putField("entryType", value);
        }

        public AnalyticsBuilder setEventDescription(Object value) {
            return putField("eventDescription", value);
        }

        public AnalyticsBuilder setEventDetail(Object value) {
            return putField("eventDetail", value);
        }

        /**
         * Writes an eventType parameter to the maps; the eventType field set by the SHWEventType
         * constructor is not changed.
         */
        public AnalyticsBuilder setEventType(Object value) {
            return putField("eventType", value);
        }

        public AnalyticsBuilder setExtraId(Object value) {
            return putField("extraId", value);
        }

        public AnalyticsBuilder setFId(Object value) {
            return putField("fId", value);
        }

        public AnalyticsBuilder setFromChannelId(Object value) {
            return putField("fromChannelId", value);
        }

        public AnalyticsBuilder setFromChannelName(Object value) {
            return putField("fromChannelName", value);
        }

        public AnalyticsBuilder setFromChannelTitle(Object value) {
            return putField("fromChannelTitle", value);
        }

        public AnalyticsBuilder setGuid(Object value) {
            return putField("guid", value);
        }

        public AnalyticsBuilder setIsHotWord(Object value) {
            return putField("isHotWord", value);
        }

        public AnalyticsBuilder setIsLatelyWord(Object value) {
            return putField("isLatelyWord", value);
        }

        public AnalyticsBuilder setJumpIn(Object value) {
            return putField("jumpIn", value);
        }

        public AnalyticsBuilder setLink(Object value) {
            return putField("link", value);
        }

        public AnalyticsBuilder setListName(Object value) {
            return putField("listName", value);
        }

        public AnalyticsBuilder setListTitle(Object value) {
            return putField("listTitle", value);
        }

        /**
         * Shares the mlfId key with mlfId(Object); mlfID(Object) writes a separate key.
         */
        public AnalyticsBuilder setMlfId(Object value) {
            return putField("mlfId", value);
        }

        public AnalyticsBuilder setModuleName(Object value) {
            return putField("moduleName", value);
        }

        public AnalyticsBuilder setNewsID(Object value) {
            return putField("newsID", value);
        }

        public AnalyticsBuilder setNewsId(Object value) {
            return putField("newsId", value);
        }

        public AnalyticsBuilder setNewsTitle(Object value) {
            return putField("newsTitle", value);
        }

        public AnalyticsBuilder setNewsUrl(Object value) {
            return putField("newsUrl", value);
        }

        public AnalyticsBuilder setNickName(Object value) {
            return putField("nickName", value);
        }

        public AnalyticsBuilder setObjectCode(Object value) {
            return putField("objectCode", value);
        }

        public AnalyticsBuilder setObjectGuid(Object value) {
            return putField("objectGuid", value);
        }

        /**
         * Same objectID key as objectID(Object), apart from the se_objectID and EventObjectId
         * written by setObjectId.
         */
        public AnalyticsBuilder setObjectID(Object value) {
            return putField("objectID", value);
        }

        public AnalyticsBuilder setObjectName(Object value) {
            return putField("objectName", value);
        }

        public AnalyticsBuilder setObjectTitle(Object value) {
            return putField("objectTitle", value);
        }

        public AnalyticsBuilder setObjectTypeCode(Object value) {
            return putField("objectTypeCode", value);
        }

        public AnalyticsBuilder setObjectUrl(Object value) {
            return putField("objectUrl", value);
        }

        public AnalyticsBuilder setOperation(Object value) {
            return putField("operation", value);
        }

        public AnalyticsBuilder setOperationType(Object value) {
            return putField("operationType", value);
        }

        public AnalyticsBuilder setPageCode(Object value) {
            return putField("pageCode", value);
        }

        public AnalyticsBuilder setPageName(Object value) {
            return putField("pageName", value);
        }

        public AnalyticsBuilder setPageUrl(Object value) {
            return putField("pageUrl", value);
        }

        public AnalyticsBuilder setPreChannelCode(Object value) {
            return putField("preChannelCode", value);
        }

        public AnalyticsBuilder setPreChannelName(Object value) {
            return putField("preChannelName", value);
        }

        public AnalyticsBuilder setPreClassifyName(Object value) {
            return putField("preClassifyName", value);
        }

        public AnalyticsBuilder setRankTypeName(Object value) {
            return putField("rankTypeName", value);
        }

        public AnalyticsBuilder setRecommendArticleId(Object value) {
            return putField("recommendArticleId", value);
        }

        public AnalyticsBuilder setRelatedColumnId(Object value) {
            return putField("relatedColumnId", value);
        }

        public AnalyticsBuilder setRelatedId(Object value) {
            return putField("relatedId", value);
        }

        public AnalyticsBuilder setScObjectType(Object value) {
            return putField("scObjectType", value);
        }

        public AnalyticsBuilder setSection(Object value) {
            return putField("section", value);
        }

        public AnalyticsBuilder setSelfArticleId(Object value) {
            return putField("selfArticleId", value);
        }

        public AnalyticsBuilder setSelfChannelId(Object value) {
            return putField("selfChannelId", value);
        }

        public AnalyticsBuilder setSelfChannelName(Object value) {
            return putField("selfChannelName", value);
        }

        public AnalyticsBuilder setSelfColumnId(Object value) {
            return putField("selfColumnId", value);
        }

        public AnalyticsBuilder setSelfContentId(Object value) {
            return putField("selfContentId", value);
        }

        public AnalyticsBuilder setSelfNewsID(Object value) {
            return putField("selfNewsID", value);
        }

        public AnalyticsBuilder setSelfNewsId(Object value) {
            return putField("selfNewsId", value);
        }

        /**
         * Same selfObjectID key as selfObjectID(Object); setSelfObjectId instead fills
         * se_selfObjectID and SelfObjectId.
         */
        public AnalyticsBuilder setSelfObjectID(Object value) {
            return putField("selfObjectID", value);
        }

        public AnalyticsBuilder setSelfObjectName(Object value) {
            return putField("selfObjectName", value);
        }

        public AnalyticsBuilder setSelfTitle(Object value) {
            return putField("selfTitle", value);
        }

        public AnalyticsBuilder setServiceUrl(Object value) {
            return putField("serviceUrl", value);
        }

        public AnalyticsBuilder setShareContentId(Object value) {
            return putField("shareContentId", value);
        }

        public AnalyticsBuilder setShareContentTitle(Object value) {
            return putField("shareContentTitle", value);
        }

        public AnalyticsBuilder setSharePlatform(Object value) {
            return putField("sharePlatform", value);
        }

        public AnalyticsBuilder setShareType(Object value) {
            return putField("shareType", value);
        }

        public AnalyticsBuilder setSourceChannelId(Object value) {
            return putField("sourceChannelId", value);
        }

        public AnalyticsBuilder setSourceChannelName(Object value) {
            return putField("sourceChannelName", value);
        }

        public AnalyticsBuilder setSourceColumnId(Object value) {
            return putField("sourceColumnId", value);
        }

        public AnalyticsBuilder setSourceColumnName(Object value) {
            return putField("sourceColumnName", value);
        }

        public AnalyticsBuilder setSourceId(Object value) {
            return putField("sourceId", value);
        }

        public AnalyticsBuilder setSourceUrl(Object value) {
            return putField("sourceUrl", value);
        }

        public AnalyticsBuilder setStartStyle(Object value) {
            return putField("startStyle", value);
        }

        public AnalyticsBuilder setStayEventCode(Object value) {
            return putField("stayEventCode", value);
        }

        public AnalyticsBuilder setStringB(Object value) {
            return putField("stringB", value);
        }

        public AnalyticsBuilder setTabName(Object value) {
            return putField("tabName", value);
        }

        public AnalyticsBuilder setTargetObjectId(Object value) {
            return putField("targetObjectId", value);
        }

        /**
         * Same title key as title(Object) further down.
         */
        public AnalyticsBuilder setTitle(Object value) {
            return putField("title", value);
        }

        public AnalyticsBuilder setToChannelId(Object value) {
            return putField("toChannelId", value);
        }

        public AnalyticsBuilder setToChannelName(Object value) {
            return putField("toChannelName", value);
        }

        public AnalyticsBuilder setTypeCode(Object value) {
            return putField("typeCode", value);
        }

        public AnalyticsBuilder shareChannel(Object value) {
            return putField("shareChannel", value);
        }

        public AnalyticsBuilder shareChannelName(Object value) {
            return putField("shareChannelName", value);
        }

        public AnalyticsBuilder shareType(Object value) {
            return putField("shareType", value);
        }

        public AnalyticsBuilder tabName(Object value) {
            return putField("tabName", value);
        }

        public AnalyticsBuilder targetChannelId(Object value) {
            return putField("targetChannelId", value);
        }

        public AnalyticsBuilder targetChannelName(Object value) {
            return putField("targetChannelName", value);
        }

        public AnalyticsBuilder targetName(Object value) {
            return putField("targetName", value);
        }

        public AnalyticsBuilder title(Object value) {
            return putField("title", value);
        }

        /**
         * Same typeCode key as setTypeCode above.
         */
        public AnalyticsBuilder typeCode(Object value) {
            return putField("typeCode", value);
        }

        /**
         * Writes url into eventParams and gsParams, apart from setUrl's stringParams entry of the
         * same name.
         */
        public AnalyticsBuilder url(Object value) {
            return putField("url", value);
        }

        public AnalyticsBuilder widgetId(Object value) {
            return putField("widgetId", value);
        }

        public AnalyticsBuilder widgetTag(Object value) {
            return putField("widgetTag", value);
        }

        public AnalyticsBuilder widgetTitle(Object value) {
            return putField("widgetTitle", value);
        }

        /** Adds the session id of the analytics options, when there is one. */
        public AnalyticsBuilder appendSession() {
            if (Analytics2.options != null) {
                // A null session id is skipped by putField, leaving any earlier sessionId in
                // place.
                putField("sessionId", Analytics2.options.getSessionId());
            }
            return this;
        }

        /** Marks the event as started by an AR trigger. */
        public AnalyticsBuilder setArTrigger() {
            // The value is stored as the text "true" in both maps, not as a boolean.
            return putField("arTrigger", "true");
        }

        /** Adds the account id of the analytics options, when there is one. */
        public AnalyticsBuilder withParams() {
            if (Analytics2.options != null) {
                // Overwrites the account_id entry the constructor may have added, storing the user
                // id's text, and skips a null or "" id. Unlike the constructor, it does not check
                // isEnabled.
                putField("account_id", Analytics2.options.getUserId());
            }
            return this;
        }

        public Analytics build() {
            // fillUserInfo adds its entries to stringParams, not to gsParams.
            if (Analytics2.reportConfig != null && Analytics2.reportConfig.isPageTrack()) {
                fillUserInfo();
            }
            // A duration event begins here only when reporting is enabled and eventName itself is
            // non-empty. An alias alone does not start the timer, although send() would still end
            // one under that alias.
            if (Analytics2.options != null && Analytics2.options.isEnabled()) {
                if (!TextUtils.isEmpty(eventName)) {
                    if (trackDuration) {
                        GsManager.getInstance().onBeginEvent(TextUtils.isEmpty(eventAlias) ? eventName : eventAlias);
                    }
                }
            }
            // Each call returns a new Analytics that shares this builder and its maps.
            return new Analytics(this);
        }

        /**
         * The field is assigned even for null, clearing an earlier page type, but the maps keep
         * whatever value was put before.
         */
        public AnalyticsBuilder setPageType(String xPageType) {
            pageType = xPageType;
            if (xPageType != null) {
                eventParams.put("se_pageType", xPageType);
                gsParams.put("PageType", xPageType);

            }
            return this;
        }

        public AnalyticsBuilder ignorePlayExtra(String argValue) {
            return this;
        }


        /**
         * Each constant's value is its own name as a String; for example, praise.getValue()
         * returns "praise".
         */
        public enum SHWEventType {
            comeIn("comeIn"), leave("leave"), praise("praise"), forward("forward"), comment("comment");
            private String value;

            SHWEventType(String eventType) {
                value = eventType;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * A small key/value bag whose toString produces its JSON form.
     */
    public static class ExtraParams {
        /**
         * A plain HashMap, so null keys and values are accepted, unlike EXTRA_PARAMS.
         */
        private Map<String, String> params = new HashMap<>();
        /**
         * Static and held through a SoftReference: one Gson is shared across instances and rebuilt
         * after the garbage collector clears it under memory pressure.
         */
        private static SoftReference<Gson> gsonCache;

        private ExtraParams() {
        }

        /**
         * A repeated key replaces the earlier value.
         */
        public ExtraParams put(String key, String value) {
            params.put(key, value);
            return this;
        }

        @Override public String toString() {
            Gson gson;
            // The get() result is captured once into gson, so a reference cleared between the
            // check and the use cannot yield null. Concurrent callers may each create an instance,
            // and the last one assigned stays cached.
            if (gsonCache == null || (gson = gsonCache.get()) == null) {
                gson = new Gson();
                gsonCache = new SoftReference<>(gson);
            }
            // Gson serializes the instance's non-static fields, so the JSON wraps the entries in a
            // params object: put("a", "1") gives {"params":{"a":"1"}}, and gsonCache is left out.
            return gson.toJson(this);
        }
    }
}
