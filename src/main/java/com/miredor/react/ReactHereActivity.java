/*
 * Hosts the React Native "Here" page beside a left drawer that lists areas and lets the user
 * switch between them. The drawer list is the sorted AccountManager navigations preceded by three
 * fixed rows: row 0 is a "locate area" tip, row 1 shows the located city, and row 2 is an "all
 * areas" tip, so real areas start at index 3. A BDLocation goes to updateLocation, which asks the
 * api for a city code under a tag. The answer arrives in onEvent(APIResult), is matched to a
 * navigation by uid, and rewrites row 1; only the jump tag also moves the selection. Choosing an
 * area saves it under LAST_HERE_AREA, sends "CITY_CHANGED" to the React context, and updates
 * lastParam, which blocks reselecting the same area.
 */
package com.miredor.react;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.miredor.R;
import com.miredor.MireDorApplication;
import com.miredor.adapter.HereMenuAdapter;
import com.miredor.data.AccountManager;
import com.miredor.event.AppEvent;
import com.miredor.log.LogUtil;
import com.miredor.model.APIResult;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBNavigation;
import com.miredor.net.ErrorHandler;
import com.miredor.react.nativemodules.AppReactPackage;
import com.miredor.service.LocationService;
import com.miredor.utils.ActivityNavigator;
import com.miredor.utils.KeyboardUtils;
import com.miredor.utils.NetworkUtils;
import com.miredor.utils.PreferenceReader;
import com.miredor.utils.PreferenceWriter;
import com.miredor.utils.ReactLifecycleUtils;
import com.miredor.views.LoadingDialog2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReactHereActivity extends BaseReactActivity {

    /**
     * Shown or hidden by AppEvent 91001.
     */
    private View loadingView;

    /**
     * Request tags. jumpAction extends locationAction, so its results also pass the prefix filter
     * in handleCityResult, but only jumpAction results change the selected row.
     */
    private String locationAction;
    private String jumpAction;
    private String dialogConfirmAction;

    private FrameLayout contentFrame;
    DrawerLayout drawerLayout;
    private ListView columnMenuList;

    private List<ZBNavigation> navigations = null;
    private HereMenuAdapter menuAdapter;

    /**
     * Defaults to 3, the first real area row.
     */
    private int selectedIndex = 3;

    /**
     * currentName and currentParam describe the located city written into row 1; lastParam is the
     * param of the selected row; selectedArea is the value logged when the page is destroyed.
     */
    private String currentName;
    private String currentParam;
    private String lastParam;
    private String currentCity;
    private String selectedArea;

    private LoadingDialog2 cityDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KeyboardUtils.apply(this);
        super.onCreate(savedInstanceState);
        // The tags carry the tagPrefix from BaseReactActivity, so results and errors tagged for
        // other screens are ignored here.
        locationAction = tagPrefix +"_GET_LOCATION";
        jumpAction = locationAction + "_JUMP";
        dialogConfirmAction = tagPrefix + "_DIALOG_CONFIRM";

        setContentView(R.layout.v3_activity_here);
        EventBus.getDefault().a(this);
        LocationService.init(getApplicationContext());

        // The order matters: initViews finds the list view that initAdapter attaches to, and
        // loadNavigations needs menuAdapter to exist.
        initViews();
        initAdapter();
        loadNavigations();
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (cityDialog != null) {
            if (cityDialog.isShowing()) {
                cityDialog.dismiss();
            }
            cityDialog = null;
        }

        // Records the last chosen area as the page closes.
        LogUtil.record(getActivityContext(), 24001, 50, "本地", selectedArea, null);

        EventBus.getDefault().b(this);
        MireDorApplication.getInstance().stopLocation();
        super.onDestroy();
        ReactLifecycleUtils.release();
    }

    @Override
    protected String getPageName() {
        return "Here";
    }

    public void onEventMainThread(AppEvent evt) {
        handleActionEvent(evt);
    }

    public void onEvent(APIResult<String> apiResult) {
        handleCityResult(apiResult);
    }

    public void onEvent(VolleyError error) {
        handleError(error);
    }

    /**
     * "1" is reported only when a city name is present, yet a location with an empty city still
     * triggers a city-code lookup. A null location marks row 1 as failed and is logged with a null
     * cityId.
     */
    public void onEvent(BDLocation bdLocation) {
        String isSuccess = "0";
        if (bdLocation != null) {
            if (!TextUtils.isEmpty(bdLocation.getCity()))
                isSuccess = "1";
            updateLocation(bdLocation, locationAction);
        } else {
            showLocationFailed();
        }
        LogInfo info = LogUtil.create(11111, 202, null, null, null);
        info.getContent().put("result", isSuccess);
        info.getContent().put("cityId", bdLocation != null ? bdLocation.getCity() : null);
        LogUtil.send(ReactHereActivity.this, info);
    }

    /**
     * Stores the city name and requests a city code for the coordinates; the action tag passed
     * here decides later whether the answer jumps the selection.
     */
    private void updateLocation(BDLocation bdLocation, String action) {
        currentCity = bdLocation.getCity();

        PreferenceReader.getString("SP_DEVELOP_LOCATE_CITY");

        api.requestCityCode(null, bdLocation.getLatitude(),
                bdLocation.getLongitude(), currentCity, action);
    }


    /**
     * 处理城市信息请求结果
     */
    private void handleCityResult(APIResult<String> apiResult) {
        // Because locationAction itself starts with tagPrefix, the effective filter is the
        // locationAction prefix, which admits both locationAction and jumpAction results.
        if (apiResult == null || apiResult.getEventTag() == null || !apiResult.getEventTag().toString().startsWith(tagPrefix) ||
                !apiResult.getEventTag().toString().startsWith(locationAction)) {
            return;
        }
        if (apiResult.success()) {
            if (TextUtils.isEmpty(apiResult.getResult())) {
                showLocationFailed();
            } else {
                try {
                    // A non-numeric result such as "abc" throws during parsing and is treated as a
                    // failed location.
                    Long cityCode = Long.parseLong(apiResult.getResult());
                    selectCityByCode(cityCode, apiResult.getEventTag().toString());
                } catch (Exception e) {
                    showLocationFailed();
                }
            }
        } else {
            showLocationFailed();
        }
    }

    /**
     * getNavigationName yields "name:param". For example, with uid 101 matching a row named "A"
     * with param "310", row 1 becomes A/310 and the position returned is the index of the real row
     * whose param is "310". The selection moves only when the tag is jumpAction.
     */
    private int selectCityByCode(Long cityCode, String tag) {
        int position;
        String navigationName = getNavigationName(cityCode);
        final String[] location = navigationName.split(":");

        // No matching uid gives "--:--", which marks row 1 as failed and falls back to the saved
        // area's row.
        if ("--".equals(location[0]) || "--".equals(location[1])) {
            showLocationFailed();
            position = lastAreaIndex();
        } else {
            currentName = location[0];
            currentParam = location[1];
            navigations.get(1).setName(location[0]);
            navigations.get(1).setParam(location[1]);
            menuAdapter.notifyDataSetChanged();
            position = findIndexByParam(currentParam);
            if (jumpAction.equals(tag)) {
                selectPosition(position);
                selectedArea = currentParam;
            }
        }

        return position;
    }

    /**
     * Writes the city_not_include text into row 1; selectPosition treats a tap on a row with that
     * text as a request to retry location.
     */
    private void showLocationFailed() {
        Resources res = getResources();
        navigations.get(1).setName(res.getString(R.string.city_not_include));
        menuAdapter.notifyDataSetChanged();
    }


    private void initViews() {
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        loadingView = contentFrame.findViewById(R.id.loadingBar);

        contentFrame.addView(reactRootView);

        columnMenuList = (ListView) findViewById(R.id.column_menu_list);
        columnMenuList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        drawerLayout = (DrawerLayout) findViewById(R.id.rootLayout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        drawerLayout.setDrawerListener(new HereDrawerListener(this));

    }

    /**
     * Also runs again on AppEvent 50001, rebuilding the whole list from AccountManager.
     */
    private void loadNavigations() {
        List<ZBNavigation> nav = AccountManager.getInstance().getNavigations();

        if (nav == null || nav.isEmpty()) {
            disableDrawer();
            return;
        }

        navigations = new ArrayList<ZBNavigation>();

        for (ZBNavigation item : nav) {
            navigations.add(item);
        }

        if (navigations.isEmpty()) {
            disableDrawer();
            return;
        }


        drawerLayout.setEnabled(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // Sorting requires ZBNavigation to be Comparable; the three fixed rows are inserted after
        // sorting so they stay at the top.
        Collections.sort(navigations);
        ZBNavigation top = createNavigation(11, null, null, null);

        navigations.add(0, top);

        // Row 1 starts as a copy of the first sorted area so that it has a usable name and param
        // before any location arrives. After the next insert, the original area sits at index 3.
        navigations.add(1, createNavigation(navigations.get(1).getType(), navigations.get(1).getName(), navigations.get(1).getParam(),
                Long.valueOf(navigations.get(1).getUid())));

        navigations.add(2, createNavigation(13, null, null, null));

        menuAdapter.setData(navigations);
        initSelection();

    }

    /**
     * When the start row is 1, the highlight goes to the real area row that has the same param, so
     * the duplicate in row 1 is never the highlighted row.
     */
    private void initSelection() {
        selectedIndex = resolveStartIndex();
        ZBNavigation selectedNavigation = navigations.get(selectedIndex);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = selectedNavigation;

        if (selectedNavigation != null) {
            lastParam = selectedNavigation.getParam();
        }
        int toSelectIndex = selectedIndex;
        if (1 == selectedIndex) {
            toSelectIndex = findIndexOfItem(selectedIndex);
        }
        menuAdapter.setSelectedIndex(toSelectIndex);

        selectedArea = lastParam;
        LogUtil.record(getActivityContext(), 24002, 50, selectedArea, null, null);
    }

    private void initAdapter() {
        menuAdapter = new HereMenuAdapter(this);
        columnMenuList.setAdapter(menuAdapter);
        columnMenuList.setOnItemClickListener(new HereMenuItemClickListener(this));

    }

    /**
     * disable detect content gesture
     */
    private void disableDrawer() {
        drawerLayout.setEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ZBNavigation n = new ZBNavigation();
        n.setType(3);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = n;
    }

    /**
     * 选中
     */
    private void selectPosition(int position) {
        postDelayedSelection();

        if (0 == position || 2 == position) {
            return;
        }
        ZBNavigation selectedNavigation = (ZBNavigation) menuAdapter.getItem(position);

        // 重置重试城市定位文字
        if (1 == position) {
            final Resources res = getResources();
            if (res.getString(R.string.city_not_include).equals(selectedNavigation.getName())) {
                retryLocation();
                return;
            }

            // While a retry is in progress row 1 shows the get_location text, and tapping it does
            // nothing.
            if (getString(R.string.get_location).equals(selectedNavigation.getName())) {
                return;
            }
        }

        // 已经选中此城市 => 不做任何处理
        if (lastParam != null && lastParam.equals(selectedNavigation.getParam())) {
            return;
        }

        // 记录埋点
        String uid = null;
        // Row 1 is logged without a uid; real rows log their own uid.
        if (1 != position) {
            uid = String.valueOf(selectedNavigation.getUid());
        }
        LogInfo info = LogUtil.create(21001, 120, uid, null, null);
        info.getContent().put("cityId", selectedNavigation.getParam());
        LogUtil.send(this, info);

        // 虚拟选中到 地区
        int toSelectIndex = position;
        if (1 == position) {
            toSelectIndex = findIndexOfItem(position);
        }
        menuAdapter.setSelectedIndex(toSelectIndex);

        if (selectedNavigation.getParam() != null) {
            PreferenceWriter.putString("LAST_HERE_AREA", selectedNavigation.getParam());
        }

        // lastParam is updated only after the event is sent; the equality check above then blocks
        // a repeated selection of the same area.
        sendEvent(reactInstanceManager.getCurrentReactContext(), "CITY_CHANGED", null);
        lastParam = selectedNavigation.getParam();
    }

    /**
     * Types 11 and 13 replace the given name with a tip string and set an icon resource in
     * param_type. Any other type keeps the given name and leaves param_type at 0.
     */
    private ZBNavigation createNavigation(int paramType, String name, String param, Long uid) {
        ZBNavigation navigation = new ZBNavigation();
        int param_type = 0;
        switch (paramType) {
            case 11: // 获取位置中
                param_type = R.drawable.v3_tip_locate_area;
                name = getString(R.string.here_left_menu_locate_area_tip);
                break;
            case 13:
                param_type = R.drawable.v3_here_left_menu_tip_all_area;
                name = getString(R.string.here_left_menu_all_area_tip);
                break;
            default:
                break;
        }
        navigation.setType(paramType);
        navigation.setParam(param);
        navigation.setName(name);
        navigation.setParam_type(param_type);
        if (uid != null)
            navigation.setUid(uid);
        return navigation;
    }

    /**
     * Maps the saved LAST_HERE_AREA param to its row, falling back to row 3 when nothing is saved;
     * findIndexByParam also returns 3 when no row matches.
     */
    private int lastAreaIndex() {
        String areaName = PreferenceReader.getString("LAST_HERE_AREA");
        if (!TextUtils.isEmpty(areaName)) {
            return findIndexByParam(areaName);
        }

        return 3;
    }

    private void postDelayedSelection() {
        // A zero delay still defers the runnable until the current message on this thread's Looper
        // has finished.
        new Handler().postDelayed(new HereMenuRunnable(this), 0);
    }

    private void handleError(VolleyError error) {
        if (error == null || error.getTag() == null || !error.getTag().toString().startsWith(tagPrefix)) {
            return;
        }
        // Only errors for the plain locationAction tag mark row 1 as failed; jumpAction errors and
        // other prefixed errors go to ErrorHandler.handle.
        if (locationAction.equals(error.getTag())) {
            showLocationFailed();
        } else {
            ErrorHandler.handle(error, getActivityContext());
        }
    }

    private void handleActionEvent(AppEvent evt) {
        // Code 30014 toggles the drawer. Code 70006 with the dialog-confirm tag commits the
        // located city by selecting row 1, and the event is still passed to the base class.
        switch (evt.getCode()) {
            case 30014:
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;

            case 50001:
                loadNavigations();
                break;

            case 70006:
                String eventTag = evt.getTag();
                if (dialogConfirmAction.equals(eventTag)) {
                    selectedArea = currentParam;
                    selectPosition(1);
                }
                super.handleEvent(evt);
                break;

            case 91001:
                // 加载界面
                boolean loading = (Boolean) evt.getData();
                if (loadingView != null)
                    loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);

            default:
                super.handleEvent(evt);
                break;
        }
    }

    /**
     * With a CITY_CODE extra, the page starts at that area and refreshes location without jumping.
     * Without the extra, it starts at the saved area; if the user has not yet been located, it
     * selects a cached city code directly, looks up the last location with jumpAction, or falls
     * back to the current location. Whichever row is chosen has its param saved as LAST_HERE_AREA.
     */
    private int resolveStartIndex() {
        Intent intent = getIntent();
        String cityCode = intent.getStringExtra("CITY_CODE");


        BDLocation bdLocation = AccountManager.getInstance().getCurrentLocation();
        int startIndex;
        boolean hasCityCode = !TextUtils.isEmpty(cityCode);

        if (!hasCityCode) {
            // 是否定过位
            startIndex = lastAreaIndex();
            if (!AccountManager.getInstance().isLocated()) {
                // 缓存中拿个cityCode
                String local = AccountManager.getInstance().getCachedCityCode();
                if (TextUtils.isEmpty(local)) {
                    BDLocation location = AccountManager.getInstance().getLastLocation();
                    if (location != null) {
                        AccountManager.getInstance().setLocated(true);
                        updateLocation(location, jumpAction);
                    } else {
                        // 定位
                        updateLocationOrFail(bdLocation);
                    }
                } else {
                    // For example, a cached "310" selects its row at once under the locationAction
                    // tag, so the start index comes from the cache with no pending jump.
                    try {
                        Long cityCode1 = Long.parseLong(local);
                        AccountManager.getInstance().setLocated(true);
                        startIndex = selectCityByCode(cityCode1, locationAction);
                    } catch (Exception e) {
                        showLocationFailed();
                    }
                }
            } else {
                // 定位
                updateLocationOrFail(bdLocation);
            }
        } else {
            updateLocationOrFail(bdLocation);
            startIndex = findIndexByParam(cityCode);
        }

        ZBNavigation selectedNavigation = navigations.get(startIndex);
        if (selectedNavigation != null && selectedNavigation.getParam() != null) {
            PreferenceWriter.putString("LAST_HERE_AREA", selectedNavigation.getParam());
        }
        return startIndex;
    }

    private void updateLocationOrFail(BDLocation bdLocation) {
        if (bdLocation != null) {
            updateLocation(bdLocation, locationAction);
        } else {
            showLocationFailed();
        }
    }

    /**
     * 距 time 是否已超过300秒
     */
    public static boolean isLocationExpired(long time) {
        long cur = System.currentTimeMillis() / 1000L;
        time = time / 1000L;

        if (cur - time >= 300) {
            return true;
        }
        return false;
    }

    /**
     * Offline, row 1 keeps its text and no location is started, but the adapter is refreshed in
     * both cases.
     */
    final void retryLocation() {
        if (NetworkUtils.isConnected(getActivityContext())) {
            Resources res = getResources();
            navigations.get(1).setName(res.getString(R.string.get_location));
            MireDorApplication.getInstance().startBatteryLocation();
        }
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows showing the get_location text are skipped, so row 1 is not matched during a retry. The
     * first row with an equal uid wins, and empty fields become "--".
     */
    private String getNavigationName(Long uid) {
        String loca, param;
        loca = param = "--";
        if (uid != null) {
            for (ZBNavigation item : navigations) {
                if (getString(R.string.get_location).equals(item.getName())) {
                    continue;
                }
                if (uid.equals(item.getUid())) {
                    loca = TextUtils.isEmpty(item.getName()) ? "--" : item.getName();
                    param = TextUtils.isEmpty(item.getParam()) ? "--" : item.getParam();
                    break;
                }
            }
        }

        return loca + ":" + param;
    }

    /**
     * Returns the first row other than 1 whose non-empty param equals row index's param; the tip
     * rows have null params and are never matched. If nothing matches, it returns index.
     */
    private int findIndexOfItem(int index) {
        int pos = 0;
        ZBNavigation selectedNavigation = navigations.get(index);
        for (ZBNavigation item : navigations) {
            if (!TextUtils.isEmpty(item.getParam()) && item.getParam().equals(selectedNavigation.getParam()) && pos != 1) {
                return pos;
            }
            ++pos;
        }
        return index;
    }

    /**
     * 根据 cityCode 查找相应城市的位置
     */
    private int findIndexByParam(String cityCode) {
        int pos = 0;
        for (ZBNavigation item : navigations) {
            if (cityCode.equals(item.getParam()) && pos > 2) {
                return pos;
            }
            ++pos;
        }
        return 3;
    }

    @Override
    protected void onSwitchPage() {
        EventBus.getDefault().c(new AppEvent(60003));
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new MainReactPackage(),
                new AppReactPackage());
    }

    @Override
    protected void onBack() {
        ActivityNavigator.navigate(this, false);
    }

}
