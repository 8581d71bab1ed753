/*
 * Shows three push-notification switches, mirrors each one into PushSettingStore, and keeps them
 * in line with the account's settings on the server. onCreate first sets the switches from the
 * locally stored values, then starts a GET whose reply overwrites them. The mSyncing flag tells
 * the switch handlers which changes come from code. Changes made by the user set hasChanges and
 * send an analytics event. onPause posts all three states plus the current location when
 * hasChanges is set.
 */
package cn.torvavel.news.user;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.builder.AnalyticsBuilder;

import com.selrovel.core.api.base.APIGetTask;
import com.selrovel.core.api.base.APIPostTask;
import com.selrovel.core.api.callback.ApiCallback;
import com.selrovel.core.common.base.BaseActivity;
import com.selrovel.core.common.base.toolbar.TopBarFactory;
import com.selrovel.core.utils.PushSettingStore;
import com.selrovel.daily.local.location.LocalLocationManager;

public class PushPreferenceActivity extends BaseActivity {
    /**
     * Tag put on the settings GET so that onDestroy can cancel that request through
     * RequestManager.
     */
    private static final String SYNC_TAG = "synchronize_Server_Settings";

    @BindView(R.id.push_preference_breaking_news)
    CompoundButton mDailyHotspot;
    @BindView(R.id.push_preference_local_news)
    CompoundButton mLocalNews;
    @BindView(R.id.push_preference_news_activity)
    CompoundButton mActivityMessages;

    private Unbinder unbinder;
    // 标记数据是否改变
    private boolean hasChanges = false;
    // 程序设置开关状态时为 true
    private boolean mSyncing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_content_push_preference);
        unbinder = ButterKnife.bind(this);
        // ButterKnife.bind has already attached the listeners, so any setChecked that changes a
        // switch's state runs its switch handler. While mSyncing is set, that handler only saves
        // the value and neither sets hasChanges nor sends an analytics event.
        mSyncing = true;
        mDailyHotspot.setChecked(PushSettingStore.getInstance().isDailyHotspotOn());
        mLocalNews.setChecked(PushSettingStore.getInstance().isLocalNewsOn());
        mActivityMessages.setChecked(PushSettingStore.getInstance().isActivityMessagesOn());
        // Cleared straight after, so taps from the user count as changes again.
        mSyncing = false;

        // Runs after the local values are shown, so the server's values replace them on screen and
        // in PushSettingStore when the reply arrives.
        loadServerSettings();
    }

    @Override
    protected View buildToolbar(ViewGroup container) {
        return TopBarFactory
                .createDefault(container, this,
                        getResources().getString(R.string.title_activity_push_preference))
                .getView();
    }

    @OnCheckedChanged(R.id.push_preference_breaking_news)
    public void switchDailyHotspot(CompoundButton compoundButton, boolean isChecked) {
        // Saves the new state before the mSyncing check, so both user taps and updates made by
        // code reach PushSettingStore.
        PushSettingStore.getInstance().setDailyHotspotOn(isChecked);
        if (mSyncing) return;
        // Tells saveServerSettings to post on the next pause; nothing in this class resets it.
        hasChanges = true;
        new AnalyticsBuilder(this, "700026", "700026")
                .setEventName("开启“每日热点推送”").setPageType("推送设置页").build().send();
    }

    @OnCheckedChanged(R.id.push_preference_local_news)
    public void switchLocalNews(CompoundButton compoundButton, boolean isChecked) {
        PushSettingStore.getInstance().setLocalNewsOn(isChecked);
        if (mSyncing) return;
        hasChanges = true;
        new AnalyticsBuilder(this, "700027", "700027")
                .setEventName("开启“地方新闻推送”").setPageType("推送设置页").build().send();
    }

    @OnCheckedChanged(R.id.push_preference_news_activity)
    public void switchActivityMessages(CompoundButton compoundButton, boolean isChecked) {
        PushSettingStore.getInstance().setActivityMessagesOn(isChecked);
        if (mSyncing) return;
        hasChanges = true;
        new AnalyticsBuilder(this, "700028", "700028")
                .setEventName("开启“活动消息推送”").setPageType("推送设置页").build().send();
    }

    // 拉取服务器端的设置项
    private void loadServerSettings() {
        // Only onSuccess is overridden here; a null data or a null setting leaves the switches as
        // they are.
        APIGetTask getSettingsHttp = new APIGetTask<PushResponse.DataBean>(
                new ApiCallback<PushResponse.DataBean>() {
                    @Override
                    public void onSuccess(PushResponse.DataBean data) {
                        if (data != null && data.setting != null) {
                            // Only a flag of exactly 1 counts as on. A state change here runs the
                            // handler, which saves the server value into PushSettingStore
                            // without marking hasChanges.
                            mSyncing = true;
                            // For example, flags of 1, 0 and 2 give on, off and off.
                            mDailyHotspot.setChecked(data.setting.daily_hotspot_flag == 1);
                            mLocalNews.setChecked(data.setting.local_news_flag == 1);
                            mActivityMessages.setChecked(data.setting.activity_messages_flag == 1);
                            mSyncing = false;
                        }
                    }
                }) {
            // The GET sends no parameters.
            @Override
            protected void onSetupParams(Object... args) {
            }

            @Override
            protected String getApi() {
                return "/api/account/push_setting";
            }
        };
        getSettingsHttp.setTag(SYNC_TAG);
        getSettingsHttp.exe();
    }

    // 发送推送设置
    private void saveServerSettings() {
        // Posts only when the user has toggled a switch; updates from onCreate and from the server
        // reply never set hasChanges.
        if (hasChanges) {
            // Each switch becomes 1 when on and 0 when off, matching the GET reply, where 1 means
            // on.
            int daily_hotspot = mDailyHotspot.isChecked() ? 1 : 0;
            int local_news = mLocalNews.isChecked() ? 1 : 0;
            int activity_messages = mActivityMessages.isChecked() ? 1 : 0;
            // Built with a null callback, and nothing in this class reacts to the post's result.
            APIPostTask setSettingsHttp = new APIPostTask(null) {
                @Override
                protected void onSetupParams(Object... args) {
                    // The args follow the order passed to exe below: the three flags, then the
                    // location.
                    put("daily_hotspot", args[0]);
                    put("local_news", args[1]);
                    put("activity_messages", args[2]);
                    put("location", args[3]);
                }

                @Override
                protected String getApi() {
                    return "/api/account/update_push_setting";
                }
            };
            // Reads the switches at pause time, so several toggles of one switch send only its
            // final state.
            setSettingsHttp.exe(daily_hotspot, local_news, activity_messages,
                    LocalLocationManager.getInstance().getLocation());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the page; the onPause that follows still posts any
        // changes.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause sends one request for all toggles made before it. Because hasChanges is
        // never cleared, every later pause of this page posts again.
        saveServerSettings();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests that carry SYNC_TAG, which is the settings GET from loadServerSettings;
        // the update post sets no tag.
        com.selrovel.core.common.net.RequestManager.getInstance().cancel(SYNC_TAG);
        super.onDestroy();
    }

    /**
     * Shape of the GET reply; the callback receives only its data part.
     */
    static class PushResponse {

        public int code;
        public DataBean data;

        public static class DataBean {
            public SettingBean setting;

            public static class SettingBean {
                public int daily_hotspot_flag;
                public int local_news_flag;
                public int activity_messages_flag;
            }
        }
    }
}
