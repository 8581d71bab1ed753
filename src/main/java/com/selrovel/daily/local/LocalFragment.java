/*
 * Shows a local news page made of a tab strip and a view pager of city and district channels, and
 * keeps the chosen city in the shared CityCache. Becoming visible triggers loadCityData, which
 * reads cities from the database off the main thread and applies the cached current city through
 * applyCity. It then fetches the network area list and starts location. Location callbacks go
 * through handleLocatedCity, which applies a city, offers a switch dialog, or shows a failure view
 * that opens the city picker; that picker's result returns through onActivityResult. Every
 * applyCity call rebuilds the adapter and tabs, and the page listener keeps currentCity, the
 * floating widget and dwell-time analytics in step, while dataRequest, citiesLoaded and
 * isUserVisible guard repeated requests, repeated loads and off-screen dialogs.
 */
package com.selrovel.daily.local;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.callback.AbsOnPageChangeListener;
import cn.torvavel.news.biz.core.data.local.DataAreaList;
import cn.torvavel.news.biz.core.data.news.ChannelFloatWindowBean;
import cn.torvavel.news.biz.core.db.CityCache;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.task.AreaLocationSaveTask;
import cn.torvavel.news.biz.core.task.AreaListTask;

import com.amap.api.location.AMapLocation;
import com.core.network.api.CallWrapper;
import com.torvavel.news.location.DataLocation;
import com.torvavel.news.location.LocationManager;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.dialog.DialogFragmentImpl;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.list.callback.CitySwitchListener;
import com.selrovel.daily.list.widget.floor.HomeFloorTag;
import com.selrovel.daily.local.receiver.LoginStateReceiver;
import com.selrovel.daily.local.constant.SpKeys;
import com.selrovel.daily.local.ui.adapter.LocalPagerAdapter;
import com.selrovel.daily.local.ui.dialog.LocalGuideDialog;
import com.selrovel.daily.local.ui.dialog.SwitchCityDialog;
import com.selrovel.daily.local.widget.TabRecycleLayout;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.fragment.AbsFloatWindowFragment;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.widget.ChannelWidgetView;

import app.db.DaoManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the city-switch target, builds dialogs for DialogFragmentImpl, receives location
 * results, and forwards HomeFloorTag calls such as refresh and scrolling to whichever child page
 * is currently shown.
 */
public class LocalFragment extends AbsFloatWindowFragment implements CitySwitchListener, DialogFragmentImpl.DialogCreator, LocationManager.LocationCallback, HomeFloorTag {

    private static final int STATE_NONE = 0;
    private static final int STATE_ONE = 1;
    /**
     * 从快捷方式跳转的filter
     */
    public static final String JUMP_FROM_SHORTCUT_ACTION = "local_jump_from_shortCut";
    @BindView(R2.id.guideview_position)
    View guideviewPosition;
    @BindView(4212)
    ViewGroup mParent;
    @BindView(4642)
    TabRecycleLayout<CityBean> mTabLayout;
    @BindView(5169)
    ViewPager mViewPager;
    @BindView(5172)
    ViewStub mViewStub;
    /**
     * Dwell-time record for the channel on screen. startChannelAnalytics creates it, and
     * stopChannelAnalytics submits it and sets it back to null.
     */
    Analytics analytics;
    @BindView(R2.id.root)
    View root;
    /**
     * Floating widget handed in from outside through setChannelWidget. It may never be set, so the
     * other methods of this class check it for null before each use.
     */
    ChannelWidgetView channelWidgetView;
    /**
     * Area-list call in flight, shared by requestAreaList and requestCityList. Both callbacks
     * reset it to null, so a non-null value that is executed and not canceled blocks a second
     * request of either kind.
     */
    private CallWrapper dataRequest;
    /**
     * A new adapter is created on every successful applyCity. A null value means no city pages
     * have been built yet, and several methods use it to tell a first load from a refresh.
     */
    private LocalPagerAdapter pagerAdapter;//本地
    /**
     * Text offered by the switch dialog, either a city name or "city district" joined by one
     * space. onCreateDialog and its button listeners split it on that space.
     */
    private String targetCity;//选择切换后的目标城市
    /**
     * Failure view inflated once from mViewStub and then only shown or hidden.
     */
    private View failedView;
    /**
     * Listener created in onViewCreated and re-attached to the pager by every applyCity.
     */
    private PageChangeListener pageChangeListener;//viewpager的页码变化监听
    /**
     * 不再显示广告位的城市id
     */
    private ArrayList<Long> skippedCityIds = new ArrayList<>();
    /**
     * 本地引导弹窗
     */
    LocalGuideDialog guideDialog;
    /**
     * Holds the database read started by loadCityData, and is disposed on the next load and in
     * onDestroyView.
     */
    private CompositeDisposable citiesDisposable;
    /**
     * Receiver rebuilt on each loadCityData. Its callback schedules the delayed timer only after
     * the database read has finished.
     */
    private LoginStateReceiver locationHelper;
    private BroadcastReceiver shortcutReceiver;//receiver当点快捷方式调用
    /**
     * Subscription of the current database read. It disposes itself when the rows arrive, so
     * isDisposed() here means that the read is done.
     */
    private Disposable canDisposable;
    /**
     * Item of the page currently selected, set by PageChangeListener. It is null until the first
     * page selection.
     */
    public CityBean currentCity;
    /**
     * 是否本fragmet可见
     */
    private boolean isUserVisible = false;
    /**
     * 是否已经启动了定位，避免重复启动
     */
    private boolean hasStartedLocation = false;
    /**
     * City whose switch dialog could not be shown because the fragment was not visible.
     * setUserVisibleHint(true) offers it again.
     */
    private String pendingCity;
    /**
     * Set at the end of a successful applyCity, and cleared by onDestroyView and reloadCities.
     * While it is true, loadCityData returns at once.
     */
    private boolean citiesLoaded = false;
    /**
     * City plus district text of the last GPS fix handled while visible, used to skip repeated
     * identical fixes.
     */
    private String lastLocation;

    /**
     * 将城市数据设置到界面
     *
     * @param cantonsList
     */
    private void applyCityList(List<CityBean> cantonsList) {
        // Puts the database rows into the cache, then applies only the text before the first space
        // of the cached current city, because the cache can hold "city district"; for example "A
        // B" applies "A". Finally it asks the network for the list with location enabled, which is
        // what the false argument selects.
        CityCache cityCache = CityCache.get();
        cityCache.setCitiesFromDB(cantonsList);
        String currentCity = cityCache.getCurrentCity().split(" ")[0];
        applyCity(currentCity);
        requestCityList(false);
    }

    /**
     * Repeat calls are cheap: once applyCity has succeeded, nothing is reloaded until citiesLoaded
     * is cleared.
     */
    private void loadCityData() {
        if (citiesLoaded) {
            return;
        }
        // Drops any read still running so that two database results cannot both reach
        // applyCityList.
        if (citiesDisposable != null && !citiesDisposable.isDisposed()) {
            citiesDisposable.dispose();
        }
        citiesDisposable = new CompositeDisposable();
        // The DAO query runs on the io scheduler and the result is delivered on the main thread,
        // where views may be touched.
        canDisposable = Observable.<List<CityBean>>create(emitter -> {
            List<CityBean> cantonsList = DaoManager.getInstance().getCityDao().loadAll();
            emitter.onNext(cantonsList);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())// 在子线程读取数据
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())// 在主线程显示
                .subscribe(cantonsList -> {
                    // Disposing here marks the read as finished, which the receiver callback below
                    // tests through canDisposable.isDisposed().
                    canDisposable.dispose();
                    applyCityList(cantonsList);
                });
        citiesDisposable.add(canDisposable);
        // The old receiver is unregistered first, so only one stays registered however often this
        // method runs.
        if (locationHelper != null) {
            locationHelper.unregister();
            locationHelper = null;
        }
        // requireContext() throws when the fragment is not attached, hence the isAdded() guard.
        // When detached, no receiver is created.
        if (isAdded())
            locationHelper = new LoginStateReceiver(requireContext(), () -> {
                // Schedules the 3000 ms timer only when no read exists or the last read has
                // completed. The fragment itself is passed to LocalFragmentTimerConsumer.
                if (null == canDisposable || canDisposable.isDisposed())
                    Observable.timer(3000, TimeUnit.MILLISECONDS).
                            observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).// 在主线程显示
                            subscribe(new LocalFragmentTimerConsumer(this));
            });
    }

    /**
     * 从快捷方式进入时同步当前城市
     */
    private void refreshCurrentCity() {
        // Called by the shortcut broadcast. It does nothing until a city is cached and a page has
        // been selected.
        if (TextUtils.isEmpty(CityCache.get().getCurrentCity()) || currentCity == null) {
            return;
        }
        // A parent id of -1 marks a top-level city page, so its own name is compared with the
        // cached city. A district page is compared through its top city instead. The pager and
        // widget are rebuilt only when the two differ.
        if (currentCity.getParentId() == -1) {
            if (!currentCity.getName().equals(CityCache.get().getCurrentCity())) {
                applyCity(CityCache.get().getCurrentCity());
                if (channelWidgetView != null) {
                    channelWidgetView.setChannelId(CityCache.get().getTopCityByName(CityCache.get().getCurrentCity()).getNav_parameter());
                    channelWidgetView.loadFloatWindow();
                }
            }
        } else {
            if (!CityCache.get().getTopCityByArea(currentCity).getName().equals(CityCache.get().getCurrentCity())) {
                applyCity(CityCache.get().getCurrentCity());
                if (channelWidgetView != null) {
                    channelWidgetView.setChannelId(CityCache.get().getTopCityByName(CityCache.get().getCurrentCity()).getNav_parameter());
                    channelWidgetView.loadFloatWindow();
                }
            }
        }
    }

    /**
     * Only PERMISSION_DENIED counts as missing.
     */
    private boolean isPermissionMissing(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * With a null bean, the arguments carry only the show_audio flag; otherwise they also carry
     * the channel id, name and type under fixed keys.
     */
    public static Fragment fragment(ChannelBean bean) {
        Fragment fragment = new LocalFragment();
        Bundle args = new Bundle();
        if (bean != null) {
            args.putString("channel_id", bean.getNav_parameter());
            args.putString("channel_name", bean.getName());
            args.putString("channel_type", bean.getNav_type());
        }
        args.putBoolean("show_audio", true);
        fragment.setArguments(args);
        return fragment;
    }

    private void requestAreaList() {
        // A running request is not duplicated. dataRequest is cleared when it succeeds or fails.
        if (dataRequest != null && dataRequest.isExecuted() && !dataRequest.isCanceled()) {
            return;
        }
        // On success, the tabs are made visible and the areas are saved. The cached city, cut at
        // the first space, is applied, with a fixed default name used when it is empty. A load
        // view holder from replaceLoad(mViewPager) is bound only while no adapter exists, so only
        // the first load shows a loading state.
        dataRequest = new AreaListTask(new SimpleApiCallback<DataAreaList>() {
            @Override
            public void onSuccess(DataAreaList data) {
                if (mTabLayout != null) {
                    mTabLayout.setVisibility(View.VISIBLE);
                }
                if (data != null) {
                    CityCache.get().saveNetCities(data.getAreas());
                    String currentCity = CityCache.get().getCurrentCity().split(" ")[0];
                    currentCity = TextUtils.isEmpty(currentCity) ? "杭州" : currentCity;
                    applyCity(currentCity);
                }
                dataRequest = null;
            }

            @Override
            public void onError(String message, int code) {
                if (pagerAdapter != null) {
                    pagerAdapter.getCount();
                }
                // Clearing it in both callbacks is what lets the next request get past the guard
                // at the top.
                dataRequest = null;
            }
        }).setTag(this)
                .bindLoadViewHolder(pagerAdapter == null ? replaceLoad(mViewPager) : null)
                .exe();
    }

    /**
     * 加载城市,是否只需要拿个定位
     *
     * @param onlyLoc
     */
    final void requestCityList(boolean onlyLoc) {
        // Uses the same dataRequest guard as requestAreaList, so a call made while either request
        // is running is dropped, including its location-only side step below.
        if (dataRequest != null && dataRequest.isExecuted() && !dataRequest.isCanceled()) {
            return;
        }
        dataRequest = new AreaListTask(new SimpleApiCallback<DataAreaList>() {
            @Override
            public void onSuccess(DataAreaList data) {
                if (mTabLayout != null) {
                    mTabLayout.setVisibility(View.VISIBLE);
                }
                if (data != null) {
                    CityCache cityCache = CityCache.get();
                    cityCache.saveNetCities(data.getAreas());
                    // Unlike requestAreaList, an empty name has no default here. applyCity still
                    // stores it, but builds no pages when the cache has no areas for it.
                    applyCity(cityCache.getCurrentCity().split(" ")[0]);
                }

                // Only a full load starts location. hasStartedLocation records whether both
                // location permissions are already granted, so that onBecomeVisible does not start
                // location a second time in that case.
                if (!onlyLoc) {
                    String permission[] = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                    hasStartedLocation = hasAllPermissions(DensityUtils.getContext(), permission);
                    LocationManager.getInstance().startLocation();
                    LocationManager.getInstance().setLocationCallback(LocalFragment.this);
                }
                dataRequest = null;
            }

            @Override
            public void onError(String message, int code) {
                if (pagerAdapter != null) {
                    pagerAdapter.getCount();
                }
                dataRequest = null;
            }
        }).setTag(this)
                .bindLoadViewHolder(pagerAdapter == null ? replaceLoad(mViewPager) : null)
                .exe();
        // This runs right after the request is sent, not in its callback. It reports the cached
        // city with the suffix character appended, and skips the report when no city is cached.
        if (onlyLoc) {
            String currentCity = CityCache.get().getCurrentCity().split(" ")[0];
            if (!TextUtils.isEmpty(currentCity)) {
                new AreaLocationSaveTask(null).exe(currentCity + "市");
            }
        }
    }

    /**
     * 使用缓存定位
     */
    private void useCachedLocation() {
        // Falls back to the last location kept by LocationManager. A missing location shows the
        // failure state.
        DataLocation location = LocationManager.getInstance().getLocation();
        if (location == null || location.getLocation() == null || location.getLocation() == "") {
            showLocationFailed();
        } else {
            // An empty district is passed, so handleLocatedCity neither appends a district nor
            // switches to one.
            this.handleLocatedCity(location.getLocation(), "", location);
        }
    }

    /**
     * 显示加载失败
     */
    private void showLocationFailed() {
        // Nothing is shown once any city is cached, or while the fragment is detached.
        if (!TextUtils.isEmpty(CityCache.get().getCurrentCity())) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // The failure view appears only on a first load (no adapter) or while the page is visible.
        if (pagerAdapter == null || isUserVisible) {
            // A ViewStub can be inflated only once, so the inflated view is cached in failedView
            // and reused.
            if (failedView == null) {
                if (mViewStub != null) {
                    failedView = mViewStub.inflate();
                    ViewGroup layoutFailed = failedView.findViewById(R.id.layout_failed);
                    ((TextView) failedView.findViewById(R.id.tv_error_title)).setText("定位失败");
                    ((TextView) failedView.findViewById(R.id.tv_error_msg)).setText("点击屏幕，选择城市");

                    // The container, the message and the icon all open the city picker with
                    // request code 1002, and only while the page is visible and attached.
                    layoutFailed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isUserVisible && getContext() != null)
                                Nav.fromFragment(LocalFragment.this)
                                        .toForResult("/local/SwitchCityActivity?from=城市选择—本地", 1002);
                        }
                    });
                    failedView.findViewById(R.id.tv_error_msg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isUserVisible && getContext() != null)
                                Nav.fromFragment(LocalFragment.this)
                                        .toForResult("/local/SwitchCityActivity?from=城市选择—本地", 1002);
                        }
                    });
                    failedView.findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isUserVisible && getContext() != null)
                                Nav.fromFragment(LocalFragment.this)
                                        .toForResult("/local/SwitchCityActivity?from=城市选择—本地", 1002);
                        }
                    });
                }
            }
            if (failedView != null) {
                failedView.setVisibility(View.VISIBLE);
            }
            // While visible, the picker is also opened at once without waiting for a tap. Its
            // result comes back in onActivityResult under 1002.
            if (isUserVisible && getContext() != null)
                Nav.fromFragment(LocalFragment.this)
                        .toForResult("/local/SwitchCityActivity?from=城市选择—本地", 1002);
        }
    }

    /**
     * 处理定位到的城市
     *
     * @param city     定位城市名称
     * @param district 定位县的名称
     */
    private void handleLocatedCity(String city, String district, DataLocation location) {
        // Strips one trailing suffix character so the name matches the cache keys. For example, a
        // name of the form "X" plus the suffix becomes "X", and a name without the suffix is
        // unchanged.
        if (city != null) {
            String sufix = "市";
            city = city.endsWith(sufix) ? city.substring(0, city.length() - sufix.length()) : city;
        }
        // Only the city part of the cached "city district" text is compared.
        String currentCityName = CityCache.get().getCurrentCity().split(" ")[0];

        // Cities that the cache does not list as top-level cities are ignored, unless no city has
        // been chosen yet.
        if (CityCache.get().containsTopCity(city)) {
            //当前界面没有选择市
            if (TextUtils.isEmpty(currentCityName)) {
                // First choice: the city is applied directly, with no dialog, and the pager then
                // moves to the district.
                applyCity(city);
                switchToDistrict(district);//同时切换到区
            }
            //市不相等的话弹出弹框，给用户选择
            else if (!TextUtils.equals(city, currentCityName)) {
                // district is dereferenced here, so it must not be null. If any linkable sub-area
                // name occurs in the district text, the whole district text is appended after a
                // space. For example, city "A" with district "B District" and a sub-area named "B"
                // becomes "A B District", which the dialog's right button later splits apart.
                List<CityBean> subAreas = CityCache.get().getCitiesByCity(city);
                String tempDistrict = "";
                for (int i = 0; i < subAreas.size(); i++) {
                    CityBean subArea = subAreas.get(i);
                    if (district.contains(subArea.getName()) && subArea.isLinkable()) {
                        tempDistrict = district;
                    }
                }
                if (!TextUtils.isEmpty(tempDistrict)) {
                    city += (" " + tempDistrict);
                }
                //此弹出框只在如果界面的模块显示才弹出
                if (isUserVisible) {
                    showSwitchCityDialog(city, currentCityName);
                }
            }
        } else if (TextUtils.isEmpty(currentCityName)) {
            //当界面还没有选出城市的时候定位还是失败，那就弹出列表选择
            showLocationFailed();
        }
    }

    /**
     * 处理频道回调结果
     *
     * @param data
     */
    private void handleChannelResult(Intent data) {
        // The id of the page showing before any rebuild is captured first, because applyCity below
        // replaces the adapter and its positions.
        boolean isChanged = data.getBooleanExtra("channel_changed", false);//频道是否变化
        int currentItemId = Integer.MIN_VALUE;
        CityBean currentChooseChannel = null;
        if (pagerAdapter != null && (currentChooseChannel = pagerAdapter.getItemAt(mViewPager.getCurrentItem())) != null) {
            // The long id is narrowed to int because findPositionByKey takes an int key.
            currentItemId = Long.valueOf(currentChooseChannel.getId()).intValue();
        }
        // The pager is rebuilt only when the channel screen reports a change.
        if (isChanged) applyCity(CityCache.get().getCurrentCity().split(" ")[0]);
        int channelClickId = data.getIntExtra("channel_click_id", Integer.MIN_VALUE);
        int pos = -1;
        // Integer.MIN_VALUE means "none". A channel tapped on the channel screen wins; otherwise
        // the page that was showing before is restored.
        if (Integer.MIN_VALUE != channelClickId) {
            pos = pagerAdapter.findPositionByKey(channelClickId);
        } else if (Integer.MIN_VALUE != currentItemId) {
            pos = pagerAdapter.findPositionByKey(currentItemId);
        }
        int currentItem = mViewPager.getCurrentItem();

        // Posted after 100 ms so the rebuilt adapter is in place. The move is animated only
        // between neighbours: from page 2 to page 3 it scrolls smoothly, from 2 to 5 it jumps.
        if (pos >= 0 && currentItem != pos) {
            int finalPos = pos;
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mViewPager != null)
                        mViewPager.setCurrentItem(finalPos, Math.abs(currentItem - finalPos) == 1);
                }
            }, 100);
        }
    }

    //本地弹出小客堂方法
    private void showLocalGuide() {
        // Shown at most once, as recorded in SettingManager. The tab strip's on-screen top y and
        // its height are passed so the guide can line up with the tabs, and the flag is set right
        // after showing.
        if (!SettingManager.getInstance().isHasShowedLocalGuide() && mTabLayout != null) {
            guideDialog = new LocalGuideDialog();
            Bundle b = new Bundle();
            int[] xy = new int[2];
            mTabLayout.getLocationOnScreen(xy);//获取该view在屏幕中的xy值
            b.putInt("key_top_y", xy[1]);
            b.putInt("key_top_height", mTabLayout.getHeight());
            guideDialog.setArguments(b);
            guideDialog.showGuide(getActivity().getSupportFragmentManager());
            SettingManager.getInstance().setHasShowedLocalGuide();
        }
    }

    /**
     * 弹出框：提示切换城市
     *
     * @param city
     */
    private void showSwitchCityDialog(String city, String currentCityName) {
        // A value stored by the dialog's left button suppresses later offers of exactly the same
        // text, including any " district" part.
        String ignoreCity = ConfigStore.getInstance().getString(SpKeys.switchIgnoreCity, "");
        if (TextUtils.equals(ignoreCity, city)) {
            return;
        }
        try {
            // When the fragment is not visible, the city is kept in pendingCity and offered again
            // from setUserVisibleHint.
            if (isVisible()) {
                targetCity = city;
                // Any earlier dialog under the same tag is dismissed so that two never stack.
                DialogFragment dialogFragmentTag = (DialogFragment) getChildFragmentManager().findFragmentByTag("切换城市");
                if (dialogFragmentTag != null) {
                    dialogFragmentTag.dismissAllowingStateLoss();
                }
                // Dialog id 0 leads onCreateDialog to its else branch, which switches the city and
                // then the district.
                new DialogFragmentImpl().setDialogId(0).show(getChildFragmentManager(), "切换城市");
                pendingCity = null;
            } else {
                pendingCity = city;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the channel screen's result; 1002 is the city picker opened by switchCity and
        // the failure view.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleChannelResult(data);
                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleCitySwitchResult(data);
                } else {
                    data = new Intent();
                    String city = CityCache.get().getCurrentCity();
                    city = TextUtils.isEmpty(city) ? "杭州" : city;
                    data.putExtra("local_switch_city", city);
                    handleCitySwitchResult(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理城市切换结果
     *
     * @param data
     */
    private void handleCitySwitchResult(Intent data) {
        // The widget is repointed and the failure view hidden even when the city is unchanged;
        // only the rebuild is skipped in that case.
        String city = data.getStringExtra("local_switch_city");
        if (channelWidgetView != null) {
            if (!TextUtils.isEmpty(city)) {
                CityBean topCity = CityCache.get().getTopCityByName(city);
                channelWidgetView.setChannelId(topCity.getNav_parameter());
            }
            channelWidgetView.setLocalFloat(true);
            channelWidgetView.loadFloatWindow();
        }
        if (this.failedView != null) {
            this.failedView.setVisibility(View.GONE);
            this.mViewPager.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        }
        // Compares against the full cached text, so "A" and "A B" count as different.
        if (TextUtils.equals(CityCache.get().getCurrentCity(), city)) {
            return;
        }
        CityCache.get().setCurrentCity(city);
        if (!TextUtils.isEmpty(city)) {
            applyCity(city);
            // 切换城市需要定位到第一个页面
            if (mViewPager != null && pagerAdapter != null && mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0, false);
            }
        }
        // The area list is fetched again after every real switch, even when the city is empty.
        requestAreaList();
    }

    /**
     * 切换到区文章数据
     *
     * @param district
     */
    private void switchToDistrict(String district) {
        // Every linkable page whose name occurs in the district text posts a jump and saves its
        // name. With several matches the last one wins; for pages "A" and "B" and district text
        // "AB", the pager ends on "B".
        if (district != null && pagerAdapter != null && !TextUtils.isEmpty(district)) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                CityBean news = pagerAdapter.getItemAt(i);
                String name = news.getName();
                //判定能否切换
                if (district.contains(name) && news.isLinkable()) {
                    final int position = i;
                    // The 100 ms delay lets a just-rebuilt adapter settle before the position
                    // changes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mViewPager)
                                mViewPager.setCurrentItem(position);
                        }
                    }, 100);
                    CityCache.get().setCurrentDistrict(name);
                }
            }
        }
    }

    @Override
    public void showFloatWindow(String from, ChannelFloatWindowBean data) {
        // With data, the plain float is hidden unless the widget is in local mode, and the upload
        // float is shown. Without data, the widget is pointed at the current top city and reloads
        // its float window.
        if (channelWidgetView != null) {
            if (data != null) {
                if (!channelWidgetView.isLocalMode())
                    channelWidgetView.setFloatVisible(false);
                channelWidgetView.showUserUploadFloat(from, data);
            } else {
                if (!TextUtils.isEmpty(CityCache.get().getCurrentCity())) {
                    CityBean city = CityCache.get().getTopCityByName(CityCache.get().getCurrentCity());
                    if (city != null && city.getNav_parameter() != null) {
                        channelWidgetView.setChannelId(city.getNav_parameter());
                    }
                }
                channelWidgetView.setWenshangChannel(false);
                channelWidgetView.loadFloatWindow();
            }
        }
    }

    /**
     * 应用分频道
     *
     * @param city 城市名称
     */
    public void applyCity(final String city) {
        // The name is stored in the cache before the area lookup, so it is saved even when no
        // pages are built.
        try {
            CityCache.get().setCurrentCity(city);//保存数据到缓存中
            List<CityBean> listsData = CityCache.get().getCitiesByCity(city);
            // With no areas for this name, the existing adapter and tabs stay as they are.
            if (listsData == null || listsData.isEmpty()) return;
            CityBean channel = CityCache.get().getTopCityByName(city);
            if (channelWidgetView != null && channel != null) {
                channelWidgetView.setChannelId(channel.getNav_parameter());
            }
            // A fresh adapter on the child fragment manager replaces the old one on every call.
            pagerAdapter = new LocalPagerAdapter(getChildFragmentManager(), listsData);

            mTabLayout.tabPaddingHorizontal = 12;
            mTabLayout.tabPaddingVertical = 6;
            mTabLayout.tabTextSize = 13;

            // After the user drags tabs into a new order, sort numbers are rewritten, the order is
            // saved in the cache, tab dragging is turned off, the adapter and tabs are rebound,
            // and the tab at the reported position is selected again.
            mTabLayout.setNotifyListSort(new TabRecycleLayout.ListSortListener() {
                @Override
                public void onListSorted(List list, int position) {
                    List<CityBean> currentList = updateSortNumbers(mTabLayout.mlist);
                    mTabLayout.mlist = currentList;
                    CityCache.get().updateSortCities(currentList);
                    mTabLayout.setTouchMove(false);
                    LocalPagerAdapter currentAdapter = (LocalPagerAdapter) mViewPager.getAdapter();
                    currentAdapter.updateData(list);
                    currentAdapter.notifyDataSetChanged();
                    mTabLayout.getmIndicatorPosition();
                    mTabLayout.setupWithViewPager(mViewPager, list);
                    mTabLayout.jumpToTab(position);
                    mTabLayout.setCurrentTab(position, false);

                }
            });

            // The listener is removed before being added so it is never registered twice. It is
            // fired by hand for the current index, because setAdapter alone may not report a
            // selection, and only when that index exists in the new list: with the pager on 5 and
            // a new list of 3 pages, it is skipped.
            if (pageChangeListener != null) {//注册页码切换监听
                mViewPager.removeOnPageChangeListener(pageChangeListener);
                mViewPager.addOnPageChangeListener(pageChangeListener);
                if (mViewPager.getCurrentItem() < pagerAdapter.getCount()) {
                    pageChangeListener.onPageSelected(mViewPager.getCurrentItem());
                }
            }
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager, listsData);
            // Marks the load as done, which makes later loadCityData calls return at once.
            citiesLoaded = true;
            // Only the child at the current index is marked visible to the user.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                pagerAdapter.getItem(i).setUserVisibleHint(i == mViewPager.getCurrentItem());
            }
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    /**
     * 移除本地指导Dialog
     */
    public void dismissGuideDialog() {
        // Dismisses only when the dialog is attached to a fragment manager.
        if (null != guideDialog && guideDialog.isAdded()) {
            guideDialog.dismiss();
        }
    }

    public CityBean getCurrentCity() {
        return this.currentCity;
    }

    /**
     * 重置将当前的列表 tabList 赋一个新的 sort_number
     *
     * @param tabList
     * @return
     */
    public List<CityBean> updateSortNumbers(List<CityBean> tabList) {
        // Entries that are not CityBean (tab separators) are dropped, but each kept item's sort
        // number is its raw index, so numbers can have gaps. For example, [A, separator, B] gives
        // A 0 and B 2.
        List<CityBean> updatedList = new ArrayList<>(tabList.size() - 1);
        // 去掉分割线
        for (int i = 0; i < tabList.size(); i++) {
            Object item = tabList.get(i);
            if (!(item instanceof CityBean)) {
                continue;
            }
            CityBean channelBean = (CityBean) item;
            channelBean.setSort_number(i);
            updatedList.add(channelBean);
        }
        return updatedList;
    }


    @Override
    public Dialog onCreateDialog(Bundle bundle, int which) {
        // Id 1 builds a dialog whose right button only moves to the district named by targetCity.
        // Every other id, including the 0 used in this class, builds one that applies the city and
        // then the district, and whose left button stores targetCity as ignored.
        if (which == 1) {
            SwitchCityDialog dialog = new SwitchCityDialog(getContext());
            dialog.setLeftText("取消");
            dialog.setRightText("切换");
            dialog.setMessageText("检测到您现在在" + targetCity + "，是否要切换城市？");
            dialog.setListener(new SwitchCityDialog.ButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    switchToDistrict(targetCity);
                }

                @Override
                public void onLeftClick(View view) {

                }
            });
            return dialog;
        } else {
            SwitchCityDialog dialog = new SwitchCityDialog(getContext());
            dialog.setLeftText("取消");
            dialog.setRightText("切换");
            dialog.setMessageText("检测到您现在在" + targetCity + "，是否要切换城市？");
            dialog.setListener(new SwitchCityDialog.ButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    // For "A B", the city "A" is applied and then the pager moves to "B". Without
                    // a space, only the city is applied.
                    applyCity(targetCity.split(" ")[0]);
                    if (targetCity.split(" ").length > 1 && !TextUtils.isEmpty(targetCity.split(" ")[1])) {
                        switchToDistrict(targetCity.split(" ")[1]);
                    }
                }

                @Override
                public void onLeftClick(View view) {
                    ConfigStore.getInstance().put(SpKeys.switchIgnoreCity, targetCity).commit();
                }
            });
            return dialog;
        }
    }

    public void updateBannerVisibility() {
        // The banner is hidden first and shown again only when the top city is not in
        // skippedCityIds and the float window has a non-empty index window list. District pages
        // also need a show range of 2.
        if (channelWidgetView != null && currentCity != null) {
            // 先隐藏广告位，再判断是否需要显示
            channelWidgetView.setRlBannerVisible(false);
            if (currentCity != null) {
                // A district page is looked up by its parent id, matching what addSkippedCity
                // stores.
                if (currentCity.getParentId() != -1) {
                    if (null != skippedCityIds && skippedCityIds.contains(currentCity.getParentId()))
                        return;
                    if (channelWidgetView.getFloatWindowResponse() != null && channelWidgetView.getFloatWindowResponse().getFloat_window() != null) {
                        boolean isBannerVisible = channelWidgetView.getFloatWindowResponse().getFloat_window().getShow_range() == 2
                                && channelWidgetView.getFloatWindowResponse().getFloat_window() != null
                                && channelWidgetView.getFloatWindowResponse().getFloat_window().getIndex_window() != null
                                && !channelWidgetView.getFloatWindowResponse().getFloat_window().getIndex_window().isEmpty();
                        channelWidgetView.setRlBannerVisible(isBannerVisible);
                    }
                } else {
                    if (null != skippedCityIds && skippedCityIds.contains(currentCity.getId()))
                        return;
                    if (channelWidgetView.getFloatWindowResponse() != null && channelWidgetView.getFloatWindowResponse().getFloat_window() != null) {
                        boolean isBannerVisible = channelWidgetView.getFloatWindowResponse().getFloat_window() != null
                                && channelWidgetView.getFloatWindowResponse().getFloat_window().getIndex_window() != null
                                && !channelWidgetView.getFloatWindowResponse().getFloat_window().getIndex_window().isEmpty();
                        channelWidgetView.setRlBannerVisible(isBannerVisible);
                    }
                }
            }
        }
    }


    /**
     * Returns true for an empty array and stops at the first permission that is denied.
     */
    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (isPermissionMissing(context, permission)) return false;
        }
        return true;
    }

    @Override
    @Nullable
    public RecyclerView getCurrentRecycleView() {
        if (mViewPager != null && pagerAdapter != null) {
            Fragment item = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (item instanceof HomeFloorTag) {
                return ((HomeFloorTag) item).getCurrentRecycleView();
            }
        }
        return null;
    }

    @Override
    @Nullable
    public View getItemRootView() {
        return root;
    }

    @Override
    public void gps_locationSucess(AMapLocation aMapLocation) {
        // A fix whose city plus district text equals the last handled one is ignored. lastLocation
        // is updated only while visible, so a fix that arrives while hidden is processed again the
        // next time it comes.
        String currentLocation = aMapLocation.getCity() + aMapLocation.getDistrict();
        if (currentLocation.equals(lastLocation)) {
            return;
        }
        if (isUserVisible) {
            lastLocation = currentLocation;
        }
        String city = aMapLocation.getCity();
        String district = aMapLocation.getDistrict();
        if (!TextUtils.isEmpty(city)) {
            // The string literal is on the left, so this is true when the located name is a prefix
            // of the fixed name, such as the full name or the name without its suffix. For this
            // one fixed pair, the district name replaces the city.
            if ("金华市".startsWith(city) && !TextUtils.isEmpty(district) && "义乌市".startsWith(district)) {
                city = "义乌市";
            }
            // The stored location keeps the raw city from the fix, not the replaced name.
            DataLocation dataLocation = new DataLocation();
            dataLocation.setLocation(aMapLocation.getCity());
            DataLocation.Address address = new DataLocation.Address();
            address.setCity(aMapLocation.getCity());
            address.setProvince(aMapLocation.getProvince());
            address.setCountry(aMapLocation.getCountry());
            dataLocation.setAddress(address);
            handleLocatedCity(city, district, dataLocation);
            //未定位到区县或定位到的区县为首页选择的区县
            if (TextUtils.isEmpty(CityCache.get().getCurrentDistrict()) || aMapLocation.getDistrict().contains(CityCache.get().getCurrentDistrict()))
                switchToDistrict(aMapLocation.getDistrict());
        } else {
            // Without a GPS city, IP location is tried, and its result arrives in
            // ip_locationSucess.
            LocationManager.getInstance().locationIP();
        }
    }

    @Override
    public void ip_locationSucess(DataLocation dataLocation) {
        // An address with no city, country or province counts as no result, and the cached
        // location is used instead.
        if (dataLocation == null || dataLocation.getAddress() == null || (TextUtils.isEmpty(dataLocation.getAddress().getCity()) && TextUtils.isEmpty(dataLocation.getAddress().getCountry()) && TextUtils.isEmpty(dataLocation.getAddress().getProvince()))) {
            useCachedLocation();
        } else {
            handleLocatedCity(dataLocation.getAddress().getCity(), "", dataLocation);
        }
    }

    @Override
    public boolean isCanRefresh() {
        // Returns false while no page is shown or the page is not a HomeFloorTag.
        if (mViewPager != null && pagerAdapter != null) {
            Fragment item = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (item instanceof HomeFloorTag) {
                return ((HomeFloorTag) item).isCanRefresh();
            }
        }
        return false;
    }

    @Override
    public void locationFail(String s) {
        // Any failure falls back to the cached location.
        useCachedLocation();

    }

    /**
     * Records the top-level city id of the current page so updateBannerVisibility keeps its banner
     * hidden.
     */
    public void addSkippedCity() {
        if (null != skippedCityIds && null != currentCity) {
            if (currentCity.getParentId() != -1) {
                skippedCityIds.add(currentCity.getParentId());
            } else {
                skippedCityIds.add(currentCity.getId());
            }
        }
    }

    @Override
    public void notifyRefresh() {
        // Only NewsFragment pages support auto refresh; any other page type is left alone.
        if (mViewPager != null && pagerAdapter != null) {
            int i = mViewPager.getCurrentItem();
            Fragment item = pagerAdapter.getItem(i);
            if (item instanceof NewsFragment) {
                ((NewsFragment) item).startAutoRefresh();
            }
        }
    }

    /**
     * 使fragment可见
     */
    public void onBecomeVisible() {
        // Starts location at most once. The flag is shared with requestCityList, which sets it
        // when permissions are already granted.
        isUserVisible = true;
        showLocalGuide();
        if (!hasStartedLocation) {
            hasStartedLocation = true;
            LocationManager.getInstance().startLocation();
        }
    }

    @Override
    public void onAutoRefresh() {
        // Same behaviour as notifyRefresh, for the auto-refresh entry point.
        if (mViewPager != null && pagerAdapter != null) {
            int i = mViewPager.getCurrentItem();
            Fragment item = pagerAdapter.getItem(i);
            if (item instanceof NewsFragment) {
                ((NewsFragment) item).startAutoRefresh();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_local_fragment_local, container, false);
    }

    @Override
    public void onDestroyView() {
        // citiesLoaded is cleared so a recreated view loads again. The database read, the receiver
        // and the shortcut receiver registered in onViewCreated are released, and failures during
        // unregistering are only logged.
        super.onDestroyView();
        citiesLoaded = false;
        if (citiesDisposable != null && !citiesDisposable.isDisposed()) {
            citiesDisposable.dispose();
        }
        if (locationHelper != null) {
            locationHelper.unregister();
            locationHelper = null;
        }

        try {
            if (null != shortcutReceiver) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(shortcutReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding stops analytics before isUserVisible is cleared, because stopChannelAnalytics
        // submits only while that flag is true. Showing triggers a load, and analytics restart
        // only when a page has been selected.
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopChannelAnalytics();
        }
        isUserVisible = !hidden;
        if (hidden) {
            if (channelWidgetView != null)
                channelWidgetView.setWenshangChannel(false);
        } else {
            loadCityData();
        }
        if (currentCity == null) {
            return;
        }
        if (hidden) {
            stopChannelAnalytics();

        } else {
            startChannelAnalytics();
        }
    }

    @Override
    public void onLoadFin() {
        // Delegates to the interface's default implementation.
        HomeFloorTag.DefaultImpls.onLoadFin(this);
    }

    @Override
    public void onPause() {
        // The guide dialog is dismissed and the dwell record submitted whenever the fragment
        // pauses.
        super.onPause();
        dismissGuideDialog();
        stopChannelAnalytics();
    }

    @Override
    public void onRefresh() {
        // Forwards the refresh to the page on screen when it is a HomeFloorTag.
        if (mViewPager != null && pagerAdapter != null) {
            Fragment item = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (item instanceof HomeFloorTag) {
                ((HomeFloorTag) item).onRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        // Timing starts only once a page has been selected.
        super.onResume();
        if (currentCity != null) {
            startChannelAnalytics();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen first, because the rest of the class reads the bound views. The
        // shortcut receiver re-syncs the current city on each local broadcast and is unregistered
        // in onDestroyView.
        ButterKnife.bind(this, view);
        pageChangeListener = new PageChangeListener();
        shortcutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocalFragment.this.refreshCurrentCity();
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(shortcutReceiver, new IntentFilter(JUMP_FROM_SHORTCUT_ACTION));

    }

    /**
     * 重新加载城市列表
     */
    public void reloadCities() {
        // Clearing the flag first is what makes loadCityData read the database again.
        citiesLoaded = false;
        loadCityData();
    }

    /**
     * 停止频道分析上传
     */
    public void stopChannelAnalytics() {
        // Submits only while the page is visible. When hidden, the record is kept and nothing is
        // sent.
        if (analytics != null && isUserVisible) {
            analytics.submitLegacy();
            analytics = null;
        }
    }

    /**
     * 绑定频道浮标控件
     *
     * @param channelWidgetView
     */
    public void setChannelWidget(ChannelWidgetView channelWidgetView) {
        // The widget is attached to this fragment and pointed at the cached top city when the
        // cache resolves one.
        this.channelWidgetView = channelWidgetView;
        channelWidgetView.setParentFragment(this);
        CityBean city = CityCache.get().getTopCityByName(CityCache.get().getCurrentCity());
        if (channelWidgetView != null && city != null) {
            channelWidgetView.setChannelId(city.getNav_parameter());
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Forwards to the page on screen when it is a HomeFloorTag.
        if (mViewPager != null && pagerAdapter != null) {
            Fragment item = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (item instanceof HomeFloorTag) {
                ((HomeFloorTag) item).scrollToPosition(position);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When visible: loads cities, then, once an adapter exists, offers any pending switch,
        // marks only the current child visible and refreshes the banner. When hidden: does nothing
        // until an adapter exists, then clears the widget's flag, dismisses the guide and hides
        // every child.
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        if (isUserVisible) {
            loadCityData();
            if (pagerAdapter == null) return;
            if (isUserVisible && !TextUtils.isEmpty(pendingCity)) {
                showSwitchCityDialog(pendingCity, null);
            }
            if (pagerAdapter != null) {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    pagerAdapter.getItem(i).setUserVisibleHint(i == mViewPager.getCurrentItem());
                }
                updateBannerVisibility();
            }
        } else {
            if (pagerAdapter == null) return;
            if (channelWidgetView != null)
                channelWidgetView.setWenshangChannel(false);
            dismissGuideDialog();
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                pagerAdapter.getItem(i).setUserVisibleHint(false);
            }
        }
    }

    @Override
    public void switchCity() {
        // Rapid repeated taps are dropped, and the picker opens only while the page is visible and
        // attached.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (isUserVisible && getContext() != null)
            Nav.fromFragment(LocalFragment.this)
                    .toForResult("/local/SwitchCityActivity?from=城市选择—本地", 1002);
    }


    /**
     * Needs a selected page. The channel id and name come from currentCity, so callers that change
     * pages stop the old record first.
     */
    public void startChannelAnalytics() {
        if (currentCity == null) {
            return;
        }
        analytics = Analytics.create(getContext(), "APS0031", "本地页面", true)
                .eventName("频道停留时长")
                .channelId(currentCity.getNav_parameter())
                .channelName(currentCity.getName())
                .objectType(ObjectType.C90)
                .objectName(currentCity.getName())
                .build();
    }

    /**
     * Tracks page changes: updates currentCity and the widget, sends a switch event and restarts
     * the dwell timing.
     */
    class PageChangeListener extends AbsOnPageChangeListener {
        /**
         * Stays -1 until the first selection, so the first event carries empty target fields.
         */
        int lastPosition = -1;

        @Override
        public void onPageSelected(int position) {
            // Read from the adapter in place at the time of the call, which after applyCity is the
            // new one.
            currentCity = pagerAdapter.getItemAt(position);
            if (channelWidgetView != null) {
                channelWidgetView.setShowCityPosition(currentCity.getParentId() == -1);
            }
            if (null == currentCity) {
                return;
            }
            String targetTitle = "";
            String targetId = "";
            // The previous page is looked up by index in the current adapter, so after a rebuild
            // it names whatever item now sits at that index.
            if (lastPosition >= 0 && lastPosition < pagerAdapter.getCount()) {
                CityBean previousCity = pagerAdapter.getItemAt(lastPosition);
                targetId = previousCity.getNav_parameter();
                targetTitle = previousCity.getName();
            }
            Analytics.newBuilder(getContext(), "200001", "ClassNavigationSwitch", false)
                    .eventName("频道切换")
                    .pageType("首页")
                    .channelId(currentCity.getNav_parameter())
                    .channelName(currentCity.getName())
                    .objectId(currentCity.getNav_parameter())
                    .objectName(currentCity.getName())
                    .targetChannelId(targetId)
                    .targetChannelName(targetTitle)
                    .build().send();
            // Submits the dwell time for the page just left, then starts timing the new one.
            stopChannelAnalytics();
            startChannelAnalytics();
            lastPosition = position;
        }
    }
}
