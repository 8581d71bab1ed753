/*
 * Hosts the user center page. It shows or hides four child fragments according to login state and
 * server data, fades in its toolbar as the page scrolls, and handles the back and scan buttons. A
 * local broadcast receiver, registered in onCreateView and unregistered in onDestroyView, turns
 * login, logout and mobile-binding events into login-module broadcasts and red-point refreshes.
 * The presenter, set through onResult, supplies invite and account data and is used by
 * refreshRedPoint, onResume and onHiddenChanged. Page-stay analytics start when the page becomes
 * visible and are submitted on hide or pause.
 */
package cn.torvavel.news.user.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.UserCenterConfig;
import cn.torvavel.news.user.base.BaseUserCenterFragment;
import cn.torvavel.news.user.base.UserCenterResponse;
import cn.torvavel.news.user.constants.UserInfoKeys;
import cn.torvavel.news.user.widget.CompatScrollView;

import com.selrovel.core.utils.DensityUtils;

public class UserCenterFragment extends BaseUserCenterFragment implements UserCenterContract.UserCenterView {

    public final static int REQUEST_CODE = 1776;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_scan)
    ImageView mScanView;
    @BindView(R2.id.scan_tip)
    View mScanTip;
    @BindView(R2.id.cl_toolbar)
    View toolbar;
    @BindView(R2.id.scroll)
    ScrollView mScroll;

    private SettingFragment settingFragment;
    private UserInfoFragment userInfoFragment;
    private NoLoginFragment noLoginFragment;
    private HomeRecommendFragment homeRecommendFragment;
    private BroadcastReceiver loginReceiver;
    private UserCenterContract.UserCenterPresenter presenter;
    /**
     * Set only in onHiddenChanged, so it stays false until the fragment is first shown or hidden;
     * onResume checks it before restarting analytics and the red-point refresh.
     */
    private boolean pageVisible = false;
    /**
     * Non-null only while a stay-time measurement is open; onPause and onHiddenChanged submit it
     * and reset it to null, so each measurement is sent once.
     */
    private Analytics analytics;
    /**
     * Latest account data from onLoginSuccess, onAccountInfoUpdated or showUserInfo; goToScan
     * reads it and sees null before any has arrived.
     */
    private UserCenterResponse.DataBean userCenterData;

    /**
     * Scroll offset in pixels (60 dp) below which the toolbar stays transparent; it also scales
     * how fast the toolbar turns opaque past that point.
     */
    private int scrollThreshold = DensityUtils.dp2px(60.0F);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_fragment_user_center, container, false);
        ButterKnife.bind(this, view);
        // mutate gives this view its own drawable state, so the alpha change does not reach other
        // views sharing the background; starting at 0 matches the scroll listener's value at y =
        // 0.
        toolbar.getBackground().mutate().setAlpha(0);
        settingFragment = (SettingFragment) getChildFragmentManager().findFragmentById(R.id.setting_fragment);
        noLoginFragment = (NoLoginFragment) getChildFragmentManager().findFragmentById(R.id.no_login_fragment);
        userInfoFragment = (UserInfoFragment) getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
        homeRecommendFragment = (HomeRecommendFragment) getChildFragmentManager().findFragmentById(R.id.user_home_recommend_fragment);
        // The recommend section starts hidden and is shown only when onAccountInfoUpdated finds
        // recommendations.
        getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commit();
        // Exactly one of the logged-in and logged-out fragments stays visible; counting as logged
        // in needs both a registered session and a non-null account.
        if (UserSessionManager.getInstance().isRegistered() && UserSessionManager.getInstance().getAccount() != null) {
            getChildFragmentManager().beginTransaction().hide(noLoginFragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().
                    hide(userInfoFragment).commit();
        }
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Separate from the chain below: a login_successful event while the session is
                // still unregistered only clears the setting fragment's pending login view.
                if (TextUtils.equals(action, "login_successful") && !UserSessionManager.getInstance().isRegistered()&&settingFragment!=null) {
                    settingFragment.clearPendingLoginView();
                }
                // A login that did complete is re-announced as LOGIN_SUCCESS with a DataBean
                // holding only the account, then the red points are refreshed.
                if (TextUtils.equals(action, "login_successful") && UserSessionManager.getInstance().isRegistered()) {
                    UserCenterResponse.DataBean data = new UserCenterResponse.DataBean();
                    data.account = UserSessionManager.getInstance().getAccount();
                    Intent it = new Intent("cn.torvavel.login.action.LOGIN_SUCCESS");
                    it.putExtra("cn.torvavel.user_info", data);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(it);
                    refreshRedPoint();
                } else if (TextUtils.equals(action, UserInfoKeys.LoginActionKeys.LOGIN_RECEIVER_ACTION) && !UserSessionManager.getInstance().isRegistered() && !userInfoFragment.isHidden()) {
                    Intent it = new Intent("cn.torvavel.login.action.LOGOUT");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(it);
                }else if (TextUtils.equals(action,  "bind_mobile_successful")||TextUtils.equals(action,  "bind_mobile_successful")) {
                    UserCenterResponse.DataBean data = new UserCenterResponse.DataBean();
                    data.account =UserSessionManager.getInstance().getAccount();
                    Intent it = new Intent("cn.torvavel.login.action.LOGIN_SUCCESS");
                    it.putExtra("cn.torvavel.user_info", data);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(it);
                    refreshRedPoint();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("login_successful");
        intentFilter.addAction(UserInfoKeys.LoginActionKeys.LOGIN_RECEIVER_ACTION);
        intentFilter.addAction("bind_mobile_successful");
        // Registered on the local manager, so only broadcasts sent in-process through
        // LocalBroadcastManager reach it; onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver, intentFilter);
        return view;
    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean info) {
        this.userCenterData = info;
        // The scan dot uses INVISIBLE rather than GONE, so it keeps its layout space.
        mScanTip.setVisibility(info != null && info.ar_red_flag ? View.VISIBLE : View.INVISIBLE);
        // commitAllowingStateLoss lets these transactions run after the fragment's state was saved
        // instead of throwing; the change may then be lost if that state is restored.
        getChildFragmentManager().beginTransaction().
                show(userInfoFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().
                hide(noLoginFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onLogout() {
        getChildFragmentManager().beginTransaction().
                show(noLoginFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().
                hide(userInfoFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onAccountInfoUpdated(UserCenterResponse.DataBean data) {
        this.userCenterData = data;
        mScanTip.setVisibility(data != null && data.ar_red_flag ? View.VISIBLE : View.INVISIBLE);
        try {
            if (UserSessionManager.getInstance().isRegistered()) {
                getChildFragmentManager().beginTransaction().
                        show(userInfoFragment).commitAllowingStateLoss();
                getChildFragmentManager().beginTransaction().
                        hide(noLoginFragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().
                        show(noLoginFragment).commitAllowingStateLoss();
                getChildFragmentManager().beginTransaction().
                        hide(userInfoFragment).commitAllowingStateLoss();
            }
            // Example: grggw true with three recommendations shows the section; an empty or null
            // list, a null app_feature or null data hides it.
            if (data != null &&  data.app_feature!=null && data.app_feature.grggw && data.personal_recommend_list != null && data.personal_recommend_list.size() > 0) {
                getChildFragmentManager().beginTransaction().
                        show(homeRecommendFragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().
                        hide(homeRecommendFragment).commitAllowingStateLoss();
            }
        }catch (Exception e){
            // Failures are only printed; commits made earlier in the block are not undone.
            e.printStackTrace();
        }

    }

    /**
     * Reads when the user last read push messages and the AR scan, and passes both times to the
     * presenter, which must already have been set through onResult.
     */
    public void refreshRedPoint() {
        long lastTimeToReadPush = SettingManager.getInstance().getLatestReadingMessageTime();
        long lastTimeToReadAR = SettingManager.getInstance().getLastTimeToReadAR();
        presenter.dispatch(lastTimeToReadPush, lastTimeToReadAR);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onResult(UserCenterContract.UserCenterPresenter presenter) {
        // The only place presenter is assigned.
        this.presenter = presenter;
    }

    @Override
    public void showInviteRepacket(UserCenterConfig.InviteRepacket invite) {
        settingFragment.updateInviteRepacket(invite);
    }

    @OnClick(R2.id.iv_back)
    public void finish() {
        // isAdded guards getActivity, which returns null while the fragment is detached.
        if (isAdded()) {
            getActivity().finish();
        }
    }

    @OnClick(R2.id.iv_scan)
    public void goToScan(View v) {
        Bundle bundle = new Bundle();
        // Without account data or app_feature the scan page gets an empty bundle; with app_feature
        // but no art_recommend, only ar_is_open is passed.
        if (userCenterData != null && userCenterData.app_feature != null) {
            if (userCenterData.art_recommend != null) {

                bundle.putBoolean("ar_is_open", userCenterData.app_feature.arscan);
                bundle.putString("ar_title", userCenterData.art_recommend.title);
                bundle.putString("ar_url", userCenterData.art_recommend.url);
                bundle.putInt("ar_id", userCenterData.art_recommend.id);
            } else {
                bundle.putBoolean("ar_is_open", userCenterData.app_feature.arscan);
            }
        }
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .path("/user/center/scan");
        Nav.fromFragment(this).setExtras(bundle).toPath(builder.build().toString());
        // Opening the scan page while its dot is showing records the current time as the last AR
        // read and hides the dot.
        if (mScanTip.getVisibility() == View.VISIBLE) {
            SettingManager.getInstance().setLastTimeReadAR(System.currentTimeMillis());
            mScanTip.setVisibility(View.INVISIBLE);
        }
        new Analytics.AnalyticsBuilder(v.getContext(), "700031", "AppTabClick", false)
                .setEventName("点击\"扫一扫\"进入")
                .setPageType("用户中心页")
                .ignoreStringB("扫一扫")
                .build()
                .send();
    }


    @Override
    public void showUserInfo(UserCenterResponse.DataBean data) {
        this.userCenterData = data;
        // data must be non-null here; saveAccount runs only when the response carries an account.
        if (data.account != null) {
            UserSessionManager.getInstance().saveAccount(data.account);
        }
        Intent it = new Intent("cn.torvavel.login.action.UPDATE_ACCOUNT_INFO");
        it.putExtra("cn.torvavel.user_info", data);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(it);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The new presenter is not kept here; presenter is filled in only through onResult, which
        // must happen before refreshRedPoint uses it on the next line.
        new UserCenterPresenterImpl(this, new UserCenterModelImpl());
        refreshRedPoint();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver registered in onCreateView is removed here so it no longer fires against a
        // destroyed view.
        presenter.run();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: shown gives pageVisible true and starts the invite load, a stay timer and an
        // account_detail request; hidden submits the open timer.
        pageVisible = !hidden;
        if (pageVisible) {
            presenter.loadInviteRepacket();
            analytics = Analytics.create(getContext(), "APS0060", "用户中心页", true).setEventName("页面停留时长").build();
            //检查云消息和AR消息是否更新
            //上一次查看云消息的时间
            long lastTimeToReadPush = SettingManager.getInstance().getLatestReadingMessageTime();
            //最后一次扫一扫时间
            long lastTimeToReadAR = SettingManager.getInstance().getLastTimeToReadAR();
            // The account_detail response is not applied here but rebroadcast as redpoint_update;
            // a stored time of 0 is sent as null rather than 0.
            new GetRequest2<UserCenterResponse.DataBean>(new EmptyLoadCallback<UserCenterResponse.DataBean>() {

                @Override
                public void onSuccess(UserCenterResponse.DataBean dataBean) {
                    Intent it = new Intent("redpoint_update");
                    it.putExtra("redpoint_update", dataBean);
                    LocalBroadcastManager.getInstance(UserCenterFragment.this.getContext()).sendBroadcast(it);
                }

                @Override
                public void onError(String msg, int code) {
                    super.onError(msg, code);
                }
            }) {
                @Override
                public void onSetupParams(Object... args) {
                    // args follow the order passed to exe: push time first, AR time second.
                    put("push_timestamp", args[0]);
                    put("ar_timestamp", args[1]);
                }

                @Override
                public String getApi() {
                    return "/api/account/account_detail";
                }
            }.exe(lastTimeToReadPush == 0 ? null : lastTimeToReadPush, lastTimeToReadAR == 0 ? null : lastTimeToReadAR);
        }
        // Only a hide closes the timer here; it is nulled so onPause does not submit it again.
        if (!pageVisible && analytics != null) {
            analytics.submitLegacy();
            analytics = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends the stay measurement; onResume starts a new one only if the page is
        // visible.
        if (analytics != null) {
            analytics.submitLegacy();
            analytics = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invite data reloads on every resume, even while the page is hidden.
        presenter.loadInviteRepacket();
        if (pageVisible) {
            analytics = Analytics.create(getContext(), "APS0060", "用户中心页", true).setEventName("页面停留时长").build();
            refreshRedPoint();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 24 dp is the fallback when the platform dimen status_bar_height is not found; the
            // toolbar is padded by this height so its content sits below the status bar.
            int statusBarHeight = DensityUtils.dp2px(24.0F);
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            }
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }

        // Fade the toolbar background in once the page scrolls past the threshold
        ((CompatScrollView) mScroll).setOnScrollChangeListener(new CompatScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y) {
                // Example with a 100 px threshold: y = 80 gives 0; y = 150 gives a = 50 and alpha
                // = 50 × 1.8 / 100 × 255 = 229.5, cast to 229; from y = 156 the value passes 255
                // and is clamped.
                float a = 0.0f;
                if (y < scrollThreshold) a = 0.0f;
                else {
                    a = y - scrollThreshold;
                }

                float alphaF = a * 1.8f / ((float) scrollThreshold) * 255.0f;
                if (alphaF > 255.0f) {
                    alphaF = 255.0f;
                }
                // mutate again, so only this toolbar's background changes.
                toolbar.getBackground().mutate().setAlpha((int) alphaF);
            }
        });
    }
}
