/*
 * Reads and writes the app's flags, times and strings in the ConfigStore named "setting", with one
 * key behind each getter and setter pair. The single instance holds no state of its own: every
 * call fetches the store again through store(), and every setter calls commit() on its write. A
 * getter returns a fixed default when its key was never written: true for the two first-start
 * flags and several feature switches, false for the guide, invite and consent flags, 0 for
 * numbers, and an empty string for most strings. host and passport fall back to string resources
 * instead.
 */
package cn.torvavel.news.biz.core.db;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;

/**
 * The app's own settings, kept in the "setting" store.
 */
public class SettingManager {
    private static final String STORE_NAME = "setting";
    /**
     * volatile so that the double-checked locking in getInstance never hands a partly built object
     * to another thread.
     */
    private static volatile SettingManager instance;

    /**
     * Checks once without the lock and again inside it, so two threads racing on first use still
     * create only one instance.
     */
    public static SettingManager getInstance() {
        if (instance == null) {
            synchronized (SettingManager.class) {
                if (instance == null) {
                    instance = new SettingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up by name on each call instead of being kept in a field.
     */
    private ConfigStore store() {
        return ConfigStore.getInstance(STORE_NAME);
    }

    /**
     * Defaults to true, so a fresh install reads as a first start until setFirstStartState writes
     * false. The flag only moves one way, because no method here writes true.
     */
    public boolean isFirstStart() {
        return store().getBoolean("first_start", true);
    }

    public void setFirstStartState() {
        store().put("first_start", false).commit();
    }

    /**
     * A separate key from first_start with the same one-way behaviour, so clearing one flag leaves
     * the other unchanged.
     */
    public boolean isAppFirstStart() {
        return store().getBoolean("app_first_start", true);
    }

    public void setAppFirstStart() {
        store().put("app_first_start", false).commit();
    }

    /**
     * Defaults to false, and setUploadLoginInfo writes only true, so once it is set it stays set
     * in this store.
     */
    public boolean isUploadLoginInfo() {
        return store().getBoolean("upload_login_info", false);
    }

    public void setUploadLoginInfo() {
        store().put("upload_login_info", true).commit();
    }

    /**
     * Like upload_login_info, these two flags start false, and their setters take no argument and
     * write only true.
     */
    public boolean isHasShowedLocalGuide() {
        return store().getBoolean("has_showed_local_guide", false);
    }

    public void setHasShowedLocalGuide() {
        store().put("has_showed_local_guide", true).commit();
    }

    public boolean isHasClosedUserInvite() {
        return store().getBoolean("has_closed_user_invite", false);
    }

    public void setHasClosedUserInvite() {
        store().put("has_closed_user_invite", true).commit();
    }

    /**
     * The three notification switches default to on, and each switch method writes whatever value
     * it is given.
     */
    public boolean isOpenDailyHotspot() {
        return store().getBoolean("daily_hotspot", true);
    }

    public void switchDailyHotspot(boolean open) {
        store().put("daily_hotspot", open).commit();
    }

    public boolean isOpenActivityMessages() {
        return store().getBoolean("activity_messages", true);
    }

    public void switchActivityMessages(boolean open) {
        store().put("activity_messages", open).commit();
    }

    public boolean isOpenPushLocalNews() {
        return store().getBoolean("push_local_news", true);
    }

    public void switchPushLocalNews(boolean open) {
        store().put("push_local_news", open).commit();
    }

    public boolean isVideoListPlay() {
        return store().getBoolean("video_list_play", true);
    }

    public void setVideoListPlay(boolean value) {
        store().put("video_list_play", value).commit();
    }

    public boolean isSettingRecommendOpen() {
        return store().getBoolean("setting_recommend_open", true);
    }

    public void setSettingRecommendOpen(boolean value) {
        store().put("setting_recommend_open", value).commit();
    }

    public boolean isUserSpecialRecommend() {
        return store().getBoolean("user_special_recommend", false);
    }

    public void setUserSpecialRecommend(boolean value) {
        store().put("user_special_recommend", value).commit();
    }

    /**
     * Defaults to true until setOpenHttps(false) is written.
     */
    public boolean isOpenHttps() {
        return store().getBoolean("open_https", true);
    }

    public void setOpenHttps(boolean value) {
        store().put("open_https", value).commit();
    }

    /**
     * isAutoPlayVideoWithWifi returns this same value, so the two methods always agree.
     */
    public boolean isAutoPlayListVideoInWifi() {
        return store().getBoolean("auto_play_list_video_in_wifi", true);
    }

    public void setAutoPlayListVideoInWifi(boolean value) {
        store().put("auto_play_list_video_in_wifi", value).commit();
    }

    public boolean isGestureGuideClicked() {
        return store().getBoolean("gesture_guide_clicked", false);
    }

    public void setGestureGuideClicked(boolean value) {
        store().put("gesture_guide_clicked", value).commit();
    }

    public void setUserUploadDialogShowed(boolean value) {
        store().put("user_upload_dialog_showed", value).commit();
    }

    public void setStartAppTime(long value) {
        store().put("start_app_time", value).commit();
    }

    /**
     * Falls back to the env_host_online string resource only when no host has been stored; that
     * resource is read through DensityUtils on every call.
     */
    public String getHost() {
        return store().getString("host", DensityUtils.getString(R.string.env_host_online));
    }

    public void setHost(String value) {
        store().put("host", value).commit();
    }

    /**
     * Follows the same fallback as getHost, using the passport_online string resource.
     */
    public String getPassport() {
        return store().getString("passport", DensityUtils.getString(R.string.passport_online));
    }

    public void setPassport(String value) {
        store().put("passport", value).commit();
    }

    /**
     * 0L means that no message time has been stored yet.
     */
    public long getLatestReadingMessageTime() {
        return store().getLong("latest_reading_message_time", 0L);
    }

    public void setLatestReadingMessageTime(long value) {
        store().put("latest_reading_message_time", value).commit();
    }

    /**
     * Stored as a string rather than a long; it is empty when never set.
     */
    public String getLoginTime() {
        return store().getString("login_time", "");
    }

    public void setLoginTime(String value) {
        store().put("login_time", value).commit();
    }

    public String getImei() {
        return store().getString("imei", "");
    }

    public void setImei(String value) {
        store().put("imei", value).commit();
    }

    public String getRecommendSelect() {
        return store().getString("recommend_select", "");
    }

    public void setRecommendSelect(String value) {
        store().put("recommend_select", value).commit();
    }

    public String getHomeDialogShowId() {
        return store().getString("home_dialog_show_id", "");
    }

    public void setHomeDialogShowId(String value) {
        store().put("home_dialog_show_id", value).commit();
    }

    public String getLastFloorCity() {
        return store().getString("last_floor_city", "");
    }

    public void setLastFloorCity(String value) {
        store().put("last_floor_city", value).commit();
    }

    /**
     * 0L until a show time has been written.
     */
    public long getLastFloorTipShowTime() {
        return store().getLong("last_floor_tip_show_time", 0L);
    }

    public void setLastFloorTipShowTime(long value) {
        store().put("last_floor_tip_show_time", value).commit();
    }

    public String getFindYearAndDay() {
        return store().getString("find_year_and_day", "");
    }

    public void setFindYearAndDay(String value) {
        store().put("find_year_and_day", value).commit();
    }

    public String getAdCache() {
        return store().getString("ad_cache", "");
    }

    public void setAdCache(String value) {
        store().put("ad_cache", value).commit();
    }

    /**
     * Another name for isAutoPlayListVideoInWifi with no key of its own.
     */
    public boolean isAutoPlayVideoWithWifi() {
        return isAutoPlayListVideoInWifi();
    }

    /**
     * The getter and setter names differ, but both use the clear_cache_time key.
     */
    public String getClearTime() {
        return store().getString("clear_cache_time", "");
    }

    public void setClearCacheTime(String time) {
        store().put("clear_cache_time", time).commit();
    }

    /**
     * The setter and getter names differ, but both use the last_time_read_ar key.
     */
    public void setLastTimeReadAR(long time) {
        store().put("last_time_read_ar", time).commit();
    }

    public long getLastTimeToReadAR() {
        return store().getLong("last_time_read_ar", 0L);
    }

    /**
     * Defaults to false, so agreement counts only once true has been written.
     */
    public boolean getRedPacketLicenseAgreed() {
        return store().getBoolean("red_packet_license_agreed", false);
    }

    public void setRedPacketLicenseAgreed(boolean agreed) {
        store().put("red_packet_license_agreed", agreed).commit();
    }

    /**
     * This key and the three below are only read here, and each returns 0 or false when it is
     * absent.
     */
    public int getRecommendState() {
        return store().getInt("recommend_state", 0);
    }

    public int getCancelRecommendState() {
        return store().getInt("cancel_recommend_state", 0);
    }

    public boolean isProvincialTraffic() {
        return store().getBoolean("provincial_traffic", false);
    }

    public int getMainTabHeight() {
        return store().getInt("main_tab_height", 0);
    }
}
