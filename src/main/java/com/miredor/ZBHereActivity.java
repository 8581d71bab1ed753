/*
 * Hosts a HereFragment for the area picked from a side drawer menu of areas, and keeps a "located
 * city" row in that menu in step with location lookups. loadNavigation sorts the areas from
 * AccountManager and puts three rows in front: a title row at 0, a copy of the first area at 1
 * that is later rewritten with the located city, and a title row at 2, so real areas start at
 * index 3. The first selection comes from the intent's CITY_CODE, the saved LAST_HERE_AREA or a
 * located city. A location reply goes out through sendLocation, returns as a uid in an
 * APIResult<String> event, and resolveAndSelect maps it to a row. Fragment switches are posted as
 * handler messages that end in replaceFragment.
 */
package com.miredor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.miredor.adapter.HereMenuAdapter;
import com.miredor.error.ErrorHandler;
import com.miredor.data.AccountManager;
import com.miredor.event.AppEvent;
import com.miredor.log.LogUtil;
import com.miredor.location.LocationService;
import com.miredor.util.ActivityNavigator;
import com.miredor.util.KeyboardUtils;
import com.miredor.util.NetworkUtils;
import com.miredor.util.PreferenceReader;
import com.miredor.util.PreferenceWriter;
import com.miredor.model.APIResult;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBNavigation;
import com.miredor.views.LoadingDialog2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZBHereActivity extends BaseActivity2 {
    private List<ZBNavigation> navigationItems = null;
    /**
     * Defaults to 3, the first real area row after the three front rows.
     */
    private int selectedIndex = 3;
    /**
     * Param of the area now shown; onItemSelected ignores taps on a row with the same param.
     */
    private String lastCode;
    /**
     * Area code recorded by the log calls in selectInitialItem and onDestroy.
     */
    private String selectedCode;
    private String locatedCity;

    /**
     * Name and code of the located city, set by resolveAndSelect and passed to every HereFragment
     * created by the handler.
     */
    private String cityName;
    private String cityCode;
    private LoadingDialog2 progressDialog;
    /**
     * jumpTag begins with gpsLocateTag, so replies under either tag take the same branch in
     * handleLocationResult. Only replies under jumpTag make resolveAndSelect switch areas.
     */
    private String gpsLocateTag;
    private String jumpTag;
    private String confirmTag;

    /**
     * Both message kinds replace the content with a HereFragment for msg.obj. They are posted with
     * 0 ms delay at start and 150 ms delay after a menu tap.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ZBNavigation nav = (ZBNavigation) msg.obj;
            switch (msg.what) {
                case 1:
                    //init data and menu
                    replaceFragment(HereFragment.newInstance(nav,cityName,cityCode));
                    break;
                case 2:
                    replaceFragment(HereFragment.newInstance(nav,cityName,cityCode));
                    //from menu selection
                    break;
            }
        }
    };

    DrawerLayout drawerLayout;
    private ListView menuList;
    private HereMenuAdapter menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KeyboardUtils.setup(this);
        super.onCreate(savedInstanceState);
        // Example: requestTag "R" gives "R_GET_LOCATION", "R_GET_LOCATION_JUMP" and
        // "R_DIALOG_CONFIRM".
        gpsLocateTag = requestTag + "_GET_LOCATION";
        jumpTag = gpsLocateTag + "_JUMP";
        confirmTag = requestTag + "_DIALOG_CONFIRM";

        setContentView(R.layout.v3_activity_here);
        EventBus.a().a(this);
        LocationService.init(this
                .getApplicationContext());
        // The order matters: initDrawer finds menuList, initMenuAdapter attaches the adapter to
        // it, and loadNavigation then fills that adapter and may select a row.
        initDrawer();
        initMenuAdapter();
        loadNavigation();
        initCommonViews();
    }


    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        LogUtil.log(getActivityContext(), 24001, Integer.valueOf(50), "本地", selectedCode, null);
        EventBus.a().b(this);
        MireDorApplication.getInstance().stopLocation();
        detachCurrentFragment(null);
        super.onDestroy();
    }

    public void onEvent(AppEvent event) {
        handleBusEvent(event);
    }

    public void onEvent(APIResult<String> result) {
        handleLocationResult(result);
    }

    public void onEvent(VolleyError result) {
        handleLoadError(result);
    }

    public void onEvent(BDLocation location) {
        // The logged result is "1" only for a location with a city name, and "0" otherwise,
        // including null. A non-null location is sent under gpsLocateTag, so the reply updates row
        // 1 without switching areas.
        String result = "0";
        if (location != null) {
            if (!TextUtils.isEmpty(location.getCity())) {
                result = "1";
            }
            sendLocation(location,gpsLocateTag);
        } else {
            showUnavailableCity();
        }
        LogInfo logInfo = LogUtil.create(11111, Integer.valueOf(202), null, null, null);
        logInfo.getContent().put("result", result);
        logInfo.getContent().put("cityId", location != null ? location.getCity() : null);
        LogUtil.send(this, logInfo);

    }

    /**
     * Stores the city name and posts the latitude, longitude and city under the given tag; the
     * reply returns as APIResult<String> to handleLocationResult.
     */
    private void sendLocation(BDLocation location,String tag) {
        locatedCity = location.getCity();
        PreferenceReader.getString("SP_DEVELOP_LOCATE_CITY");
        AccountApi.locateCity(null, location.getLatitude(), location.getLongitude(), locatedCity,tag);
    }

    private void handleLocationResult(APIResult<String> result) {
        if (result == null || result.getEventTag() == null || !result.getEventTag().toString().startsWith(requestTag)) {
            return;
        }

        // The reply text is an area uid. An empty reply, a failure or an unparsable value such as
        // "abc" marks row 1 as unavailable; "42" calls resolveAndSelect(42, tag).
        if (result.getEventTag().toString().startsWith(gpsLocateTag)) {
            if (result.success()) {
                if (TextUtils.isEmpty(result.getResult())) {
                    showUnavailableCity();
                } else {
                    try {
                        resolveAndSelect(Long.parseLong(result.getResult()),result.getEventTag().toString());
                    } catch (Exception e) {
                        showUnavailableCity();
                    }
                }
            } else {
                showUnavailableCity();
            }
        }
    }

    /**
     * Returns the row index for the uid. Example: label "A:100" sets cityName "A", cityCode "100",
     * rewrites row 1 to that name and param, and returns the first real row with param "100". That
     * row is selected only when tag equals jumpTag. A "--" half marks row 1 unavailable and
     * returns the saved index.
     */
    private int resolveAndSelect(Long uid,String tag) {
        if (navigationItems == null) {
            return selectedIndex;
        }
        String label = getNavigationLabel(uid);
        String[] nameAndCode = label.split(":");
        if ("--".equals(nameAndCode[0]) || "--".equals(nameAndCode[1])) {
            showUnavailableCity();
            return getLastSavedIndex();
        } else {
            cityName= nameAndCode[0];
            cityCode= nameAndCode[1];
            navigationItems.get(1).setName(nameAndCode[0]);
            navigationItems.get(1).setParam(nameAndCode[1]);
            menuAdapter.notifyDataSetChanged();
            int index = findIndexByCode(cityCode);
            if(jumpTag.equals(tag)){
                onItemSelected(index);
                selectedCode=cityCode;
            }
            return index;
        }
    }

    /**
     * Row 1 then shows the city_not_include text, which onItemSelected treats as a tap to locate
     * again.
     */
    private void showUnavailableCity() {
        if (navigationItems == null) {
            return;
        }
        navigationItems.get(1).setName(getString(R.string.city_not_include));
        menuAdapter.notifyDataSetChanged();
    }

    private void initDrawer() {
        menuList = (ListView) findViewById(R.id.column_menu_list);
        menuList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        drawerLayout = (DrawerLayout) findViewById(R.id.rootLayout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

        });
    }

    /**
     * Example: sorted areas [s0, s1] become [title, copy of s0, title, s0, s1], so s0 appears at
     * rows 1 and 3. With no areas, the drawer is locked and a bare type 3 item is shown instead.
     * Event 50001 runs this again.
     */
    private void loadNavigation() {
        List<ZBNavigation> navigations = AccountManager.getInstance().getHereNavigations();
        if (navigations == null || navigations.isEmpty()) {
            disableDrawer();
        } else {
            navigationItems = new ArrayList<>();
            for (ZBNavigation navigation : navigations) {
                navigationItems.add(navigation);
            }
            if (navigationItems.isEmpty()) {
                disableDrawer();
            } else {
                drawerLayout.setEnabled(true);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                Collections.sort(navigationItems);
                navigationItems.add(0, createNavItem(11, null, null, null));
                navigationItems.add(1, createNavItem(navigationItems.get(1).getType(), navigationItems.get(1).getName(), navigationItems.get(1).getParam(), navigationItems.get(1).getUid()));
                navigationItems.add(2, createNavItem(13, null, null, null));
                menuAdapter.setData(navigationItems);
                this.selectInitialItem();
            }
        }
    }

    /**
     * Highlights the resolved row, records its param as lastCode and selectedCode, and posts the
     * fragment switch. Because the message is posted with 0 ms delay, the fragment is replaced on
     * a later pass of the message loop.
     */
    private void selectInitialItem() {
        this.selectedIndex = resolveInitialIndex();
        ZBNavigation selectedItem = navigationItems.get(selectedIndex);
        Message message = new Message();
        message.what = 1;
        message.obj = selectedItem;
        handler.sendMessageDelayed(message, 0);
        if (selectedItem != null) {
            lastCode = selectedItem.getParam();
        }
        int mindex = 1 == selectedIndex ? indexOfSameParam(selectedIndex) : selectedIndex;
        menuAdapter.setSelectedPosition(mindex);
        selectedCode=lastCode;
        LogUtil.log(getActivityContext(), 24002, Integer.valueOf(50), selectedCode, null, null);
    }

    private void initMenuAdapter() {
        menuAdapter = new HereMenuAdapter(this);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(position);
            }
        });
    }

    /**
     * Locks the drawer closed and still shows a HereFragment, built from a new ZBNavigation whose
     * type is 3 and whose other fields are unset.
     */
    private void disableDrawer() {
        drawerLayout.setEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ZBNavigation newsItem = new ZBNavigation();
        newsItem.setType(3);
        Message message = new Message();
        message.what = 1;
        message.obj = newsItem;
        handler.sendMessageDelayed(message, 0);
    }

    /**
     * The drawer closes on every tap. Rows 0 and 2 are titles and do nothing. Row 1 starts a new
     * location lookup if it shows the unavailable text, and is ignored while it shows the locating
     * text. Otherwise the row's param is saved and the fragment switch is posted after 150 ms. A
     * row-1 tap highlights the real row with the same param, e.g. 3 for the s0 copy.
     */
    private void onItemSelected(int position) {
        closeDrawerDelayed();
        if (position == 0 || 2 == position) {
            return;
        }
        ZBNavigation nav = (ZBNavigation) menuAdapter.getItem(position);
        if (1 == position) {
            if (getResources().getString(R.string.city_not_include).equals(nav.getName())) {
                refreshLocation();
                return;
            } else if (getString(R.string.get_location).equals(nav.getName())) {
                return;
            }
        }

        if (lastCode != null && lastCode.equals(nav.getParam())) {
            return;
        }

        String uid = 1 == position ? null : String.valueOf(nav.getUid());
        LogInfo logInfo = LogUtil.create(21001, Integer.valueOf(120), uid, null, null);
        logInfo.getContent().put("cityId", nav.getParam());
        LogUtil.send(this, logInfo);

        position = 1 == position ? indexOfSameParam(position) : position;
        menuAdapter.setSelectedPosition(position);
        if (nav != null && nav.getParam() != null) {
            PreferenceWriter.put("LAST_HERE_AREA", nav.getParam());
        }
        Message message = new Message();
        message.what = 2;
        message.obj = nav;
        handler.sendMessageDelayed(message, 150);
        lastCode = nav.getParam();
    }

    //menu items built locally; the two title types get their own icon and text
    private ZBNavigation createNavItem(int type, String name, String code, Long uid) {
        ZBNavigation newsItem = new ZBNavigation();
        int drawableId = 0;
        switch (type) {
            case 11:
                drawableId = R.drawable.v3_tip_locate_area;
                name = getString(R.string.here_left_menu_locate_area_tip);
                break;
            case 13:
                drawableId = R.drawable.v3_here_left_menu_tip_all_area;
                name = getString(R.string.here_left_menu_all_area_tip);
                break;
            default:
                break;
        }
        newsItem.setType(type);
        newsItem.setParam(code);
        newsItem.setName(name);
        newsItem.setParam_type(drawableId);
        if (uid != null) {
            newsItem.setUid(uid);
        }
        return newsItem;
    }

    /**
     * Closes the drawer from a posted runnable instead of directly inside the current click or
     * event handling.
     */
    private void closeDrawerDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }, 0);
    }

    /**
     * Uses the given transaction, or a new one from the fragment manager when ft is null. It acts
     * only on a fragment found under currentFragmentTag that is not already detached.
     */
    private void detachCurrentFragment(FragmentTransaction ft) {
        if (ft == null && (ft = getSupportFragmentManager().a()) == null) {
            return;
        }

        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        if (tempFragment != null && !tempFragment.isDetached()) {
            ft.b(tempFragment);
            ft.a(tempFragment);
        }
    }

    /**
     * The tag is the fragment's class name, so successive HereFragment instances share one tag.
     */
    private void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().a();
            currentFragmentTag = fragment.getClass().getName();
            ft.a(R.id.content_frame, fragment, currentFragmentTag);
            detachCurrentFragment(ft);
            ft.c();
        }
    }

    private void handleLoadError(VolleyError result) {
        if (result == null || result.getTag() == null
                || !result.getTag().toString().startsWith(requestTag)) {
            return;
        }
        // Only an error under exactly gpsLocateTag is turned into the unavailable row; jumpTag
        // errors and all others go to ErrorHandler.
        if (gpsLocateTag.equals(result.getTag())) {
            showUnavailableCity();
        } else {
            ErrorHandler.handle(result, getActivityContext());
        }
    }

    String currentFragmentTag;

    private void handleBusEvent(AppEvent event) {
        // 30014 opens or closes the drawer, 50001 rebuilds the menu, and 70006 with confirmTag
        // selects row 1, the located city.
        switch (event.getId()) {
            case 30014:
                if (drawerLayout.isDrawerOpen(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);
                else
                    drawerLayout.openDrawer(GravityCompat.START);
                break;

            case 50001:
                loadNavigation();
                break;
            case 70006:
                if (confirmTag.equals(event.getTag())) {
                    selectedCode=cityCode;
                    onItemSelected(1);
                }
            default:
                super.handleEvent(event);
        }
    }

    //5min
    public static boolean isLocationStale(long locatedTime) {
        return (System.currentTimeMillis() / 1000) - (locatedTime / 1000) >= 60 * 5;
    }

    @Override
    protected void onLocationRequested() {
        EventBus.a().c(new AppEvent(60003));
    }

    @Override
    protected void onBackAction() {
        ActivityNavigator.navigate(this, false);
    }

    /**
     * When connected, row 1 shows the locating text, which makes taps on it ignored and
     * getNavigationLabel skip it, and battery location is started. The adapter is refreshed even
     * when offline.
     */
    final void refreshLocation() {
        if (NetworkUtils.checkConnected(getActivityContext())) {
            if (navigationItems != null) {
                navigationItems.get(1).setName(getString(R.string.get_location));
            }
            MireDorApplication.getInstance().startBatteryLocation();
        }
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns "name:code". Either half is "--" when uid is null, nothing matches, or the field is
     * blank. Row 1 and the row showing the locating text are skipped.
     */
    private String getNavigationLabel(Long uid) {
        String name = "--";
        String code = "--";
        if (uid != null) {
            // The identity check skips only the row-1 copy; the original of that area at row 3
            // still matches. Example: uid 7 on a row named "A" with a blank param gives "A:--".
            for (ZBNavigation nav : navigationItems) {
                if (nav == navigationItems.get(1) || getString(R.string.get_location).equals(nav.getName())) {
                    continue;
                }
                if (uid.equals(nav.getUid())) {
                    name = nav.getName();
                    if (TextUtils.isEmpty(name)) {
                        name = "--";
                    }
                    code = nav.getParam();
                    if (TextUtils.isEmpty(code)) {
                        code = "--";
                    }
                    break;
                }
            }
        }
        return name + ":" + code;
    }

    /**
     * Returns the first row other than 1 whose non-empty param equals that of the given row, or
     * the input when none does. Title rows have no param, so the s0 copy at row 1 maps to 3.
     */
    private int indexOfSameParam(int position) {
        ZBNavigation selectedNav = navigationItems.get(position);
        int index = 0;
        for (ZBNavigation nav : navigationItems) {
            if (!TextUtils.isEmpty(nav.getParam()) && nav.getParam().equals(selectedNav.getParam())
                    && index != 1) {
                position = index;
                break;
            }
            index++;
        }
        return position;
    }

    /**
     * Without CITY_CODE, the code starts from the saved index. While the city is not yet checked,
     * a stored uid is resolved under gpsLocateTag without switching areas, while a last location
     * is sent under jumpTag, so its reply switches areas. Both mark the city checked. With
     * CITY_CODE, that code picks the row. The chosen row's param is then saved as LAST_HERE_AREA.
     */
    private int resolveInitialIndex() {
        Intent intent = getIntent();
        int mIndex;
        String mCityCode = intent.getStringExtra("CITY_CODE");
        BDLocation location = AccountManager.getInstance().getLocation();
        if (TextUtils.isEmpty(mCityCode)) {
            //get the position of last select item
            mIndex = getLastSavedIndex();
            if (!AccountManager.getInstance().isCityChecked()) {
                String uid = AccountManager.getInstance().getLocateCityUid();
                if (TextUtils.isEmpty(uid)) {
                    BDLocation bdLocation = AccountManager.getInstance().getLastLocation();
                    if (bdLocation != null) {
                        AccountManager.getInstance().setCityChecked(true);
                        sendLocation(bdLocation, jumpTag);
                    } else {
                        requestLocation(location);
                    }
                } else {
                    try {
                        Long mUid = Long.parseLong(uid);
                        AccountManager.getInstance().setCityChecked(true);
                        mIndex = resolveAndSelect(mUid,gpsLocateTag);
                    } catch (Exception e) {
                        showUnavailableCity();
                    }
                }
            } else {
                requestLocation(location);
            }
        } else {
            requestLocation(location);
            mIndex = findIndexByCode(mCityCode);
        }
        ZBNavigation selectedItem = navigationItems.get(mIndex);
        if (selectedItem != null && selectedItem.getParam() != null) {
            PreferenceWriter.put("LAST_HERE_AREA", selectedItem.getParam());
        }
        return mIndex;
    }

    private int getLastSavedIndex() {
        // Falls back to 3, the first real area, when nothing is saved or no row matches.
        String lastCity = PreferenceReader.getString("LAST_HERE_AREA");
        if (!TextUtils.isEmpty(lastCity)) {
            return findIndexByCode(lastCity);
        }
        return 3;
    }

    /**
     * Sends the given location under gpsLocateTag, so only row 1 is updated; a null location marks
     * row 1 unavailable.
     */
    private void requestLocation(BDLocation location) {
        if (location != null) {
            sendLocation(location,gpsLocateTag);
        } else {
            showUnavailableCity();
        }
    }

    private int findIndexByCode(String code) {
        int index = 0;
        for (ZBNavigation nav : navigationItems) {
            // The index > 2 test skips the three front rows, including the row-1 copy, so a match
            // is always a real area; no match returns 3.
            if (code.equals(nav.getParam()) && index > 2) {
                return index;
            }
            index++;
        }

        return 3;
    }

}
