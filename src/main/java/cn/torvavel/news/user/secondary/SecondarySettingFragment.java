/*
 * Shows and edits user settings: three push switches, two recommendation toggles, Wi-Fi video
 * autoplay, font size, cache clearing, an update tip, and links to web pages, feedback and account
 * actions. onCreateView binds views with ButterKnife and fills them from SettingManager;
 * onViewCreated then attaches listeners and passes the stored account to onAccountInfoUpdated,
 * which may run onLoginSuccess and always fetches server push settings. Push switch handlers save
 * changes locally and set settingChanged, which makes onPause upload all three flags with the
 * current city. A feedback click made without a real login waits in pendingLoginView and is
 * replayed from onLoginSuccess.
 */
package cn.torvavel.news.user.secondary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.db.CityCache;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.update.CheckUpdateRequest;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.request.UpdateRecommendSwitchRequest;
import cn.torvavel.news.user.base.BaseUserCenterFragment;
import cn.torvavel.news.user.base.LogoutResponse;
import cn.torvavel.news.user.base.UserCenterResponse;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.click.ClickGuard;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Also serves as the font-size RadioGroup listener; onCreateView registers it only after the
 * stored size is shown, so restoring the size sends no broadcast or analytics.
 */
public class SecondarySettingFragment extends BaseUserCenterFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Tag of the fetch in loadPushSetting, so onDestroyView can cancel it through RequestManager
     * before its callback touches unbound views.
     */
    private static final String syncSettingsTag = "synchronize_Server_Settings";
    /**
     * Row leading to the recommendation settings page; onCreateView hides it and only a
     * push-setting reply with tjlm set makes it visible.
     */
    @BindView(R2.id.layout_user_setting_special_setting)
    View mSpecialSetting;

    @BindView(R2.id.user_info_recommend_home)
    SwitchCompat userInfoRecommendHome;
    /**
     * An ImageView used as a toggle: its selected state, not a checked state, holds the on/off
     * value.
     */
    @BindView(R2.id.user_info_special_setting_switch)
    ImageView userInfoSpecialSettingSwitch;
    @BindView(R2.id.user_info_video_wifi)
    CompoundButton userInfoVideoWifi;
    /**
     * Bound with R2 ids as ButterKnife requires in library modules, while onCheckedChanged
     * compares the R ids at runtime.
     */
    @BindView(R2.id.mSetFontSizeGroup)
    RadioGroup mSetFontSizeGroup;
    @BindView(R2.id.set_font_size_big)
    RadioButton mBigRadioButton;
    @BindView(R2.id.set_font_size_normal)
    RadioButton mNormalRadioButton;
    @BindView(R2.id.set_font_size_small)
    RadioButton mSmallRadioButton;
    /**
     * The logout and logoff rows start hidden and are shown by onLoginSuccess only for registered
     * users.
     */
    @BindView(R2.id.layout_user_setting_logout)
    View mLogoutView;
    @BindView(R2.id.layout_user_setting_logoff)
    View mLogOffView;
    @BindView(R2.id.cv_daily_hotspot_push)
    CompoundButton mDailyHotspot;
    @BindView(R2.id.cv_local_news_push)
    CompoundButton mLocalNews;
    @BindView(R2.id.cv_activity_messages_push)
    CompoundButton mActivityMessages;
    @BindView(R2.id.tvSecondarySettingVersionName)
    TextView mVersionName;
    @BindView(R2.id.tv_clearCache)
    TextView mClearCacheView;
    /**
     * Update tip; onCreateView shows it only when the configured latest version code is above the
     * installed one.
     */
    @BindView(R2.id.tv_select_click)
    View mUpdateTip;

    private PushSettingResponse pushSetting;
    /**
     * Set by a push switch handler once it passes the restoring guard; onPause uploads only when
     * it is true.
     */
    private boolean settingChanged = false;
    /**
     * True while onCreateView shows the stored push switch values, so the switch handlers skip them.
     */
    private boolean restoringSwitches = false;

    /**
     * Released in onDestroyView; unbinding clears the bound view fields, which is why late
     * callbacks null-check them.
     */
    private Unbinder unbinder;
    /**
     * Feedback view clicked while login was needed; replayed by onLoginSuccess, and cleared after
     * a successful navigation or on logout.
     */
    private View pendingLoginView;
    /**
     * Last data passed to onLoginSuccess; needLoginAction treats null, or a null account, as not
     * logged in. onLogout clears it.
     */
    private UserCenterResponse.DataBean userCenterData;

    /**
     * Compares against the exact literals 1.2, 1.0 and 0.9, the same ones onCheckedChanged stores,
     * so a stored size round-trips; any other value leaves all three radios unchecked.
     */
    private void checkFontSizeRadio(float fontSize) {
        if (fontSize == 1.2f) {
            mBigRadioButton.setChecked(true);
        } else if (fontSize == 1.0f) {
            mNormalRadioButton.setChecked(true);
        } else if (fontSize == 0.9f) {
            mSmallRadioButton.setChecked(true);
        }
    }

    private void loadFontSize() {
        float fontSize = FontSettings.getInstance().getFontSize();
        checkFontSizeRadio(fontSize);
    }

    /**
     * Posts each push switch as 1 or 0 plus the current city; the exe arguments fill params in
     * order, so params[3] is the city. Sends nothing if no switch handler has run.
     */
    private void uploadPushSetting() {
        if(!settingChanged) {
            return;
        }
        final int daily_hotspot = mDailyHotspot.isChecked() ? 1 : 0;
        final int local_news = mLocalNews.isChecked() ? 1 : 0;
        final int activity_messages = mActivityMessages.isChecked() ? 1 : 0;
        new PostFormRequest(null) {

            @Override
            public void onSetupParams(Object... params) {
                put("daily_hotspot", params[0]);
                put("local_news", params[1]);
                put("activity_messages", params[2]);
                put("location", params[3]);
            }

            @Override
            public String getApi() {
                return "/api/account/update_push_setting";
            }

        }.exe(daily_hotspot, local_news, activity_messages, CityCache.get().getCurrentCity());
    }

    /**
     * Fetches the server push flags and, for a reply with a non-null setting, checks each switch
     * whose flag equals 1; the tag lets onDestroyView cancel it.
     */
    private void loadPushSetting() {
        new GetRequest2<PushSettingResponse.DataBean>(new EmptyLoadCallback<PushSettingResponse.DataBean>(){

            @Override
            public void onSuccess(PushSettingResponse.DataBean data) {
                if(data != null && data .setting != null) {
                    // restoringSwitches is false here, so each switch this actually changes also
                    // runs its handler, which saves the value locally and sets settingChanged.
                    mDailyHotspot.setChecked(data.setting.daily_hotspot_flag == 1);
                    mLocalNews.setChecked(data.setting.local_news_flag == 1);
                    mActivityMessages.setChecked(data.setting.activity_messages_flag == 1);
                    // The only place the special-setting row can become visible.
                    mSpecialSetting.setVisibility(data.tjlm ? View.VISIBLE : View.GONE);
                }
            }

        }) {
            @Override
            public void onSetupParams(Object... params) {

            }

            @Override
            public String getApi() {
                return "/api/account/push_setting";
            }
        }.setTag(syncSettingsTag).exe();
    }

    private void initListener() {
        // Unlike the push switches, this toggle saves to SettingManager at once and is not
        // uploaded on pause; the listener is attached after onCreateView restored its state, so
        // the restore logs nothing.
        userInfoRecommendHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingManager.getInstance().setSettingRecommendOpen(isChecked);
                new Analytics.AnalyticsBuilder(getContext(),"700073","",false)
                        .setEventName("推荐频道首页设置")
                        .setPageType("设置页")
                        .setAction(isChecked ? "开" : "关")
                        .build()
                        .send();
            }
        });

        userInfoSpecialSettingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selection first, so the analytics action and the request value below
                // both carry the new state.
                userInfoSpecialSettingSwitch.setSelected(!userInfoSpecialSettingSwitch.isSelected());
                new Analytics.AnalyticsBuilder(getContext(), "700029", "", false)
                        .setEventName("个性化内容推荐设置")
                        .setPageType("设置页")
                        .setAction(userInfoSpecialSettingSwitch.isSelected() ? "开" : "关")
                        .build().send();
                // Sends "1" or "0"; the new state reaches SettingManager only when the request
                // succeeds.
                new UpdateRecommendSwitchRequest(new SimpleApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // The null check covers a reply that arrives after onDestroyView unbound
                        // the view.
                        if (userInfoSpecialSettingSwitch != null) {
                            SettingManager.getInstance().setUserSpecialRecommend(userInfoSpecialSettingSwitch.isSelected());
                        }
                    }
                }).exe(userInfoSpecialSettingSwitch.isSelected() ? "1" : "0");
            }
        });
    }

    /**
     * Requires non-null data, since data.account is read before any check. Keeps the data for
     * needLoginAction, shows the account rows for registered users, and replays a click that was
     * waiting for login.
     */
    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean data) {
        //如果用户中心查询的数据没有account数据,则使用旧的account
        if (data.account == null) {
            data.account = UserSessionManager.getInstance().getAccount();
        }
        userCenterData = data;

        // userCenterData was just assigned from data, so in effect this tests only app_feature;
        // the stored recommendation state is reapplied to the toggle and written back unchanged.
        if (userCenterData != null && userCenterData.app_feature != null) {
            userInfoSpecialSettingSwitch.setSelected(SettingManager.getInstance().isUserSpecialRecommend());
            SettingManager.getInstance().setUserSpecialRecommend(userInfoSpecialSettingSwitch.isSelected());
        }

        if (UserSessionManager.getInstance().isRegistered()) {
            mLogoutView.setVisibility(View.VISIBLE);
            mLogOffView.setVisibility(View.VISIBLE);
        } else {
            mLogoutView.setVisibility(View.GONE);
            mLogOffView.setVisibility(View.GONE);
        }
        // Replays the click that triggered login; needLoginAction checks the login state again, so
        // a still-anonymous session opens login again.
        if (pendingLoginView != null) {
            needLoginAction(pendingLoginView);
        }
    }

    /**
     * Local account state is cleared and the account rows hidden right after the request is
     * started, without waiting for the logout reply.
     */
    @Override
    protected void onLogout() {
        new PostFormRequest<LogoutResponse.DataBean>(new EmptyLoadCallback<LogoutResponse.DataBean>() {

            @Override
            public void onSuccess(LogoutResponse.DataBean data) {
                // The session is cleared first; a reply carrying both a session and an account
                // then installs them, and only in that case is the screen closed.
                UserSessionManager.getInstance().logout();
                if (data != null && data.session != null && data.account != null) {
                    UserSessionManager.getInstance().saveAccount(data.account);
                    UserSessionManager.getInstance().updateSession(data.session);
                    // isAdded guards against a reply arriving after the fragment was detached,
                    // when getActivity would return null.
                    if (isAdded()) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                // On failure the local session is still cleared and the screen closed.
                UserSessionManager.getInstance().logout();
                if (isAdded()) {
                    getActivity().finish();
                }
            }

        }) {
            @Override
            public void onSetupParams(Object... params) {

            }

            @Override
            public String getApi() {
                return "/api/account/log_out";
            }
        }.exe();
        userCenterData = null;
        pendingLoginView = null;
        mLogoutView.setVisibility(View.GONE);
        mLogOffView.setVisibility(View.GONE);
    }

    /**
     * Runs onLoginSuccess only when the data carries an account, but always refetches the push
     * settings.
     */
    @Override
    protected void onAccountInfoUpdated(UserCenterResponse.DataBean data) {
        if (data.account != null) {
            onLoginSuccess(data);
        }
        loadPushSetting();
    }

    @OnClick(R2.id.layout_user_setting_update)
    public void checkUpdate(){
        // The cast requires the host activity to be an AppCompatActivity.
        CheckUpdateRequest.checkUpdate((AppCompatActivity) getActivity());
    }

    /**
     * 清理缓存
     */
    @OnClick(R2.id.layout_clearCache)
    public void clearCache() {
        // The time is saved before clearing starts, so it is recorded even if clearing fails.
        SettingManager.getInstance().setClearCacheTime(dateFormat.format(new Date()));
        // Glide's disk cache must be cleared off the main thread: subscribeOn runs the flatMap on
        // the io scheduler, and observeOn delivers the result on the main thread for the toast and
        // label.
        Observable.just(getContext()).flatMap(new Function<Context, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Context context) throws Exception {
                Glide.get(context).clearDiskCache();
                return Observable.just(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Skips UI work when the view was unbound or the fragment detached before clearing
                // finished.
                if (mClearCacheView == null || getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "缓存清理成功", Toast.LENGTH_SHORT).show();
                String clearTime = SettingManager.getInstance().getClearTime();
                // The time was just saved above, so this normally shows the last-cleared text with
                // today's date.
                mClearCacheView.setText(TextUtils.isEmpty(clearTime) ? "从未清理" : "上次清理 " + clearTime);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // Logged as soon as clearing is scheduled, regardless of its result.
        new Analytics.AnalyticsBuilder(getContext(), "700023", "AppTabClick", false)
                .setEventName("点击清理缓存")
                .setPageType("设置页")
                .ignoreStringB("清理缓存")
                .build()
                .send();

    }

    /**
     * Zero-padded year-month-day pattern; used only from the cache click handler on the main
     * thread.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @OnClick(R2.id.user_info_video_wifi)
    public void clickAutoPlayVideoWithWifi() {
        // By the time a CompoundButton's click listener runs the button has already toggled, so
        // isChecked is the new state.
        SettingManager.getInstance().setAutoPlayListVideoInWifi(userInfoVideoWifi.isChecked());
        new Analytics.AnalyticsBuilder(getContext(), "700039", "WithStatusElementClick", false)
                .setEventName("WIFI环境下视频自动播放设置")
                .setPageType("设置页")
                .setAction(userInfoVideoWifi.isChecked() ? "开" : "关")
                .ignoreStringB("WIFI环境下视频自动播放设置")
                .ignoreStringG(userInfoVideoWifi.isChecked() ? "开" : "关")
                .build()
                .send();
    }

    @OnClick(R2.id.layout_user_setting_logout)
    public void clickLogout(){
        // Sends only an in-process local broadcast; whatever logout does is up to its receivers.
        Intent intent = new Intent("cn.torvavel.login.action.LOGOUT");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @OnClick({R2.id.layout_user_setting_special_setting, R2.id.layout_user_setting_about,R2.id.layout_user_setting_logoff})
    public void gotoLink(View target) {
        // Returns early for clicks ClickGuard reports as too fast; the two handlers below do the
        // same.
        if (ClickGuard.isFastClick()) {
            return;
        }
        String url;
        if (target.getTag() == null) {
            url = getString(R.string.default_url);
        } else {
            url = target.getTag().toString();
        }
        Uri uri = Uri.parse(url);
        Nav.fromContext(target.getContext()).toPath(uri.getPath());
        if(url.contains("/about")) {
            new Analytics.AnalyticsBuilder(target.getContext(), "700055", "AppTabClick", false)
                    .setEventName("点击关于")
                    .setPageType("设置页")
                    .ignoreStringB("关于")
                    .build()
                    .send();
        } else if(url.contains("/special/recommend")) {
            new Analytics.AnalyticsBuilder(target.getContext(), "700025", "AppTabClick", false)
                    .setEventName("点击进入\"个性推荐设置\"")
                    .setPageType("设置页")
                    .ignoreStringB("个性推荐设置")
                    .build()
                    .send();
        }

    }

    @OnClick({R2.id.layout_user_setting_copyright, R2.id.layout_user_setting_protocol})
    public void gotoWebLink(View target) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        Bundle bundle = new Bundle();
        String url;
        if (target.getTag() == null) {
            url = getContext().getString(R.string.default_url);
        } else {
            url = target.getTag().toString();
        }

        if (url.contains("/copyright.html")) {
            bundle.putString("title", "版权声明");
            bundle.putString("data", getString(R.string.copyright_url));
            new Analytics.AnalyticsBuilder(target.getContext(), "700054", "AppTabClick", false)
                    .setEventName("点击版权声明")
                    .setPageType("设置页")
                    .ignoreStringB("版权声明")
                    .build()
                    .send();
        } else if (url.contains("/privacy.html")) {
            bundle.putString("title", "隐私政策");
            bundle.putString("data", getString(R.string.license_url));
            new Analytics.AnalyticsBuilder(target.getContext(), "700049", "AppTabClick", false)
                    .setEventName("点击隐私政策")
                    .setPageType("设置页")
                    .ignoreStringB("隐私政策")
                    .build()
                    .send();
        }
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).path("/user/center/browser");
        Uri uri = builder.build();
        Nav.fromContext(target.getContext()).setExtras(bundle).toUrl(uri.toString());

    }

    @OnClick({R2.id.layout_user_setting_feedback})
    public void needLoginAction(View action) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        String url;
        if (action.getTag() == null) {
            url = getString(R.string.default_url);
        } else {
            url = action.getTag().toString();
        }

        //未登陆或者匿名登陆.需要跳转到登陆页面进行正式登陆
        if (userCenterData == null || userCenterData.account == null || UserSessionManager.getInstance().isAnonymous()) {
            pendingLoginView = action;
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).path("/login/LoginActivity");
            Uri uri = builder.build();
            Nav.fromContext(action.getContext()).toUrlForResult(uri.toString(), 1776);
        } else {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme));
            uri = builder.build();
            Nav.fromContext(action.getContext()).toUri(uri, 0);
            pendingLoginView = null;
        }
        // Logged in both branches, so a click that goes through login and is then replayed logs
        // twice.
        new Analytics.AnalyticsBuilder(action.getContext(), "800007", "AppTabClick", false)
                .setEventName("点击反馈问题")
                .setPageType("设置页")
                .ignoreStringB("反馈问题")
                .build()
                .send();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        float newSize = 1.0f;
        String sizeString = "中";
        if (checkedId == R.id.set_font_size_big) {
            newSize = 1.2f;
            sizeString = "大";
        } else if (checkedId == R.id.set_font_size_normal) {
            newSize = 1.0f;
            sizeString = "中";
        } else if (checkedId == R.id.set_font_size_small) {
            newSize = 0.9f;
            sizeString = "小";
        }

        FontSettings.getInstance().setFontSize(newSize);

        Intent intent = new Intent("modify_text_size");
        intent.putExtra("text_value", newSize);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        new Analytics.AnalyticsBuilder(getContext(), "700022", "FontSizeSet", false)
                .setEventName("字体大小设置")
                .setPageType("设置页")
                .setAction(sizeString)
                .ignoreStringB("字体大小设置")
                .ignoreStringG(sizeString)
                .build()
                .send();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_secondary_setting, container, false);
        // Binding must come first: it fills every view field used below and attaches the annotated
        // handlers.
        unbinder = ButterKnife.bind(this, root);
        // The recommendation toggle has no change listener, so setting it needs no guard.
        userInfoSpecialSettingSwitch.setSelected(SettingManager.getInstance().isUserSpecialRecommend());
        // ButterKnife attached the push switch handlers during bind, so without this flag each
        // restored value would be written back and mark settingChanged.
        restoringSwitches = true;
        mDailyHotspot.setChecked(SettingManager.getInstance().isOpenDailyHotspot());
        mLocalNews.setChecked(SettingManager.getInstance().isOpenPushLocalNews());
        // Its listener is added later in initListener, so this restore triggers nothing.
        userInfoRecommendHome.setChecked(SettingManager.getInstance().isSettingRecommendOpen());
        mActivityMessages.setChecked(SettingManager.getInstance().isOpenActivityMessages());
        restoringSwitches = false;
        // Hidden until the push-setting reply or onLoginSuccess decides to show them.
        mSpecialSetting.setVisibility(View.GONE);
        mLogoutView.setVisibility(View.GONE);
        mLogOffView.setVisibility(View.GONE);
        // Autoplay reacts to clicks, not checked changes, so setting it here fires nothing.
        userInfoVideoWifi.setChecked(SettingManager.getInstance().isAutoPlayListVideoInWifi());
        // Shown before the group listener is set below, so restoring the radio does not save,
        // broadcast or log a size.
        loadFontSize();
        mSetFontSizeGroup.setOnCheckedChangeListener(this);
        try {
            // Hidden first so that a lookup failure leaves no tip showing.
            mUpdateTip.setVisibility(View.INVISIBLE);
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // e.g. versionName 3.2.1 is shown as V3.2.1.
            mVersionName.setText("V" + packageInfo.versionName);
            ResourceBiz biz = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
            // Shows the tip only when the configured latest version_code exceeds the installed
            // versionCode, e.g. 120 against 115; a missing config or latest_version keeps it
            // hidden.
            if (biz != null && biz.latest_version != null &&  biz.latest_version.version_code > packageInfo.versionCode) {
                mUpdateTip.setVisibility(View.VISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String clearTime = SettingManager.getInstance().getClearTime();
        // An empty stored time shows the never-cleared text instead of a date.
        mClearCacheView.setText(TextUtils.isEmpty(clearTime) ? "从未清理缓存" : "上次清理 " + clearTime);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields; cancelling the tagged push fetch keeps its onSuccess
        // from calling setChecked on them.
        super.onDestroyView();
        unbinder.unbind();
        RequestManager.getInstance().cancel(syncSettingsTag);
        CheckUpdateRequest.cancelCheckUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uploads on every pause once a push switch has changed, including when leaving the
        // screen.
        uploadPushSetting();
    }

    @Override
    public void onViewCreated(View view, @io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after onCreateView restored state, so the restore triggers neither
        // listener.
        initListener();
        // Wraps the stored account in otherwise empty data; with no account onLoginSuccess is
        // skipped, but push settings still load.
        UserCenterResponse.DataBean dataBean = new UserCenterResponse.DataBean();
        dataBean.account = UserSessionManager.getInstance().getAccount();
        onAccountInfoUpdated(dataBean);
    }

    @OnCheckedChanged(R2.id.cv_daily_hotspot_push)
    public void switchDailyHotspot(CompoundButton button, boolean isChecked) {
        // Skips values restored in onCreateView; a user change, or a server value applied by
        // loadPushSetting, is saved locally and flagged for upload on pause.
        if (restoringSwitches) {
            return;
        }
        SettingManager.getInstance().switchDailyHotspot(isChecked);
        settingChanged = true;
        new Analytics.AnalyticsBuilder(getActivity(), "700026", "WithStatusElementClick", false)
                .setEventName("每日热点推送设置")
                .setPageType("设置页")
                .setAction(isChecked ? "开" : "关")
                .ignoreStringB("每日热点推送设置")
                .ignoreStringG(isChecked ? "开" : "关")
                .build()
                .send();
    }

    @OnCheckedChanged(R2.id.cv_local_news_push)
    public void switchLocalNews(CompoundButton button, boolean isChecked) {
        // Same flow as switchDailyHotspot, for the local news flag uploadPushSetting sends second.
        if (restoringSwitches) {
            return;
        }
        SettingManager.getInstance().switchPushLocalNews(isChecked);
        settingChanged = true;
        new Analytics.AnalyticsBuilder(getActivity(), "700027", "WithStatusElementClick", false)
                .setEventName("地方新闻推送设置")
                .setPageType("设置页")
                .setAction(isChecked ? "开" : "关")
                .ignoreStringB("地方新闻推送设置")
                .ignoreStringG(isChecked ? "开" : "关")
                .build()
                .send();
    }

    @OnCheckedChanged(R2.id.cv_activity_messages_push)
    public void switchActivityMessages(CompoundButton button, boolean isChecked) {
        // Same flow again, for the activity messages flag uploadPushSetting sends third.
        if (restoringSwitches) {
            return;
        }
        SettingManager.getInstance().switchActivityMessages(isChecked);
        settingChanged = true;
        new Analytics.AnalyticsBuilder(getActivity(), "700028", "WithStatusElementClick", false)
                .setEventName("活动消息推送设置")
                .setPageType("设置页")
                .setAction(isChecked ? "开" : "关")
                .ignoreStringB("活动消息推送设置")
                .ignoreStringG(isChecked ? "开" : "关")
                .build()
                .send();
    }

}
