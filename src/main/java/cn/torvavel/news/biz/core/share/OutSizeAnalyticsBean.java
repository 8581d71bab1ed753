/*
 * A serializable holder of analytics fields for a share. It is filled through chained setters,
 * most of which return the same object, and read back through plain getters. Every field starts
 * out null or false. The nested OtherInfo collects string pairs and renders them as JSON through a
 * Gson instance that is created lazily and held in a soft reference.
 */
package cn.torvavel.news.biz.core.share;

import cn.torvavel.news.analytics.ObjectType;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class OutSizeAnalyticsBean implements Serializable {

    /**
     * Fixed, so serialized data stays readable by this class after changes that Java serialization
     * treats as compatible.
     */
    private static final long serialVersionUID = 3453068637779908743L;

    private String eventCode = null;
    private String umCode = null;
    private String objectID = null;
    private String objectName = null;
    private String classifyID = null;
    private String classifyName = null;
    private String pageType = null;
    private String eventDetail = null;
    private String otherInfo = null;
    private String selfobjectID = null;
    private boolean iscuccesee = false;
    private String url = null;
    private String column_id = null;
    private String column_name = null;
    private String scObjectType;
    private String seName = null;
    private ObjectType objectType;
    private String officialID = null;
    private String officialName = null;
    private String recommendContentID = null;
    private String recommendContentName = null;

    /**
     * Returns a new instance on every call rather than a shared one. The private constructor makes
     * this the only way to create one from outside.
     */
    public static OutSizeAnalyticsBean getInstance() {
        return new OutSizeAnalyticsBean();
    }

    private OutSizeAnalyticsBean() {
    }

    public String getClassifyID() {
        return classifyID;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public String getObjectID() {
        return objectID;
    }

    public String getObjectName() {
        return objectName;
    }

    public ObjectType getObjectType() {
        return objectType;
    }

    public String getOfficialID() {
        return officialID;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getPageType() {
        return pageType;
    }

    public String getRecommendContentID() {
        return recommendContentID;
    }

    public String getRecommendContentName() {
        return recommendContentName;
    }

    public String getScObjectType() {
        return scObjectType;
    }

    public String getSeName() {
        return seName;
    }

    public String getSelfobjectID() {
        return selfobjectID;
    }

    public String getUmCode() {
        return umCode;
    }

    public String getUrl() {
        return url;
    }

    public boolean iscuccesee() {
        return iscuccesee;
    }

    public OutSizeAnalyticsBean setClassifyID(String classifyID) {
        this.classifyID = classifyID;
        return this;
    }

    public OutSizeAnalyticsBean setClassifyName(String classifyName) {
        this.classifyName = classifyName;
        return this;
    }

    public OutSizeAnalyticsBean setColumn_id(String column_id) {
        this.column_id = column_id;
        return this;
    }

    public OutSizeAnalyticsBean setColumn_name(String column_name) {
        this.column_name = column_name;
        return this;
    }

    public OutSizeAnalyticsBean setEventCode(String eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public OutSizeAnalyticsBean setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setIscuccesee(boolean iscuccesee) {
        this.iscuccesee = iscuccesee;
    }

    public OutSizeAnalyticsBean setObjectID(String objectID) {
        this.objectID = objectID;
        return this;
    }

    public OutSizeAnalyticsBean setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    public OutSizeAnalyticsBean setObjectType(ObjectType objectType) {
        this.objectType = objectType;
        return this;
    }

    public OutSizeAnalyticsBean setOfficialID(String officialID) {
        this.officialID = officialID;
        return this;
    }

    public OutSizeAnalyticsBean setOfficialName(String officialName) {
        this.officialName = officialName;
        return this;
    }

    public OutSizeAnalyticsBean setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
        return this;
    }

    public OutSizeAnalyticsBean setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public OutSizeAnalyticsBean setRecommendContentID(String recommendContentID) {
        this.recommendContentID = recommendContentID;
        return this;
    }

    public OutSizeAnalyticsBean setRecommendContentName(String recommendContentName) {
        this.recommendContentName = recommendContentName;
        return this;
    }

    public OutSizeAnalyticsBean setScObjectType(String scObjectType) {
        this.scObjectType = scObjectType;
        return this;
    }

    public OutSizeAnalyticsBean setSeName(String seName) {
        this.seName = seName;
        return this;
    }

    public OutSizeAnalyticsBean setSelfobjectID(String selfobjectID) {
        this.selfobjectID = selfobjectID;
        return this;
    }

    public OutSizeAnalyticsBean setUmCode(String umCode) {
        this.umCode = umCode;
        return this;
    }

    public OutSizeAnalyticsBean setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * A serializable map of string pairs for extra analytics data. put returns the same object so
     * calls can be chained, and a repeated key overwrites the earlier value.
     */
    public static class OtherInfo implements Serializable {

        private static final long serialVersionUID = -2242446631928720086L;
        /**
         * Static and shared by all instances, so Gson leaves it out of the JSON. If the soft
         * reference has been cleared, toString builds a new Gson.
         */
        private static SoftReference<Gson> sGsonSoft;
        private Map<String, String> mInfo;

        private OtherInfo() {
            this.mInfo = new HashMap<>();
        }

        public OtherInfo put(String key, String value) {
            this.mInfo.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            // Serializes this object, so the output wraps the map in its field name. For example,
            // after put("a","1") it yields {"mInfo":{"a":"1"}}.
            Gson gson = null == sGsonSoft ? null : sGsonSoft.get();
            if (null == gson) {
                gson = new Gson();
                sGsonSoft = new SoftReference<>(gson);
            }
            return gson.toJson(this);
        }
    }
}
