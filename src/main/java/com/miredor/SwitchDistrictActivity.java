/*
 * Lets the user pick a district for a news column from two linked lists: top-level districts on
 * the left, and on the right the children of the entry chosen on the left. The left list is sorted
 * and three entries are inserted in front. Index 1 is a "current location" row, filled in once a
 * location is turned into a city id by a server call. Locations and server replies arrive over
 * EventBus. When the right list's adapter reports changes, onDestroy merges them and, for the
 * local news caller, saves them and posts an event.
 */
package com.miredor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.miredor.error.ErrorHandler;
import com.miredor.event.AppEvent;
import com.miredor.fragment.LocalNewsFragment;
import com.miredor.log.LogUtil;
import com.miredor.manager.AccountManager;
import com.miredor.model.APIResult;
import com.miredor.model.Column;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBNavigation;
import com.miredor.store.NavigationStore;
import com.miredor.utils.Logger;
import com.miredor.utils.NavigationUtils;
import com.miredor.utils.StringUtils;
import com.miredor.views.MyListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwitchDistrictActivity extends BaseActivity {

	List<ZBNavigation> navigations = null;
	com.miredor.adapter.DistrictAdapter districtAdapter;
	private com.miredor.adapter.SubDistrictAdapter subDistrictAdapter;
	private ZBNavigation navigation;
	ZBNavigation selectedNavigation = null;
	private Column column;
	private String gpsTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_switch_district);
		EventBus.getDefault().register(this);
		gpsTag = requestTag + "_GET_LOCATION";
		column = (Column) getIntent().getExtras().get("COLUMN");
		// The navigation extra is passed to the right list's adapter and used again in onDestroy
		// as the merge key.
		navigation = (ZBNavigation) getIntent().getExtras().get("NAVIGATION");
		// onDestroy compares this action with LocalNewsFragment's simple name.
		action = getIntent().getAction();
		initTitleBar();
		setTitle(R.string.switch_city);
		leftList = (MyListView) findViewById(R.id.leftListView);
		rightList = (MyListView) findViewById(R.id.rightListView);
		loadDistricts();
	}

	private void loadDistricts() {
		if (column != null) {
			navigations = new ArrayList<ZBNavigation>();
			navigations.addAll(AccountManager.getInstance().getDistrictNavigations());
			// Placeholders are added only when districts exist, so an empty list stays empty and
			// the location lookup is skipped. For example, [A, B] becomes [blank, location, blank,
			// A, B], shifting real entries by three.
			if (navigations != null && !navigations.isEmpty()) {
				Collections.sort(navigations);
				navigations.add(0, new ZBNavigation());
				ZBNavigation StartLoncationNav = new ZBNavigation();
				StartLoncationNav.setName(getString(R.string.get_location));
				navigations.add(1, StartLoncationNav);
				navigations.add(2, new ZBNavigation());
			}
			districtAdapter = new com.miredor.adapter.DistrictAdapter(getContext());
			districtAdapter.setData(navigations);
			leftList.setAdapter(districtAdapter);
			viewFinder.find(leftList).itemClicked(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
					// Any row, placeholders included, can become the selection and reloads the
					// right list from its children.
					selectedNavigation = navigations.get(pos);
					setupSubList();
					districtAdapter.setSelectedPosition(pos);
					leftList.setSelection(pos);
				}
			});
			// The column's nav id is searched among each root's children, so the containing root
			// is highlighted, not the child itself.
			selectedNavigation = findNavigation(column.getNavId(), navigations);
			if (selectedNavigation != null) {
				int pos = navigations.indexOf(selectedNavigation);
				districtAdapter.setSelectedPosition(pos);
				leftList.setSelection(pos);
			}
			// The right list is filled for the initial selection before the location lookup
			// starts.
			setupSubList();
			// 开始定位
			requestCurrentLocation();
		}
	}

	private String action;
	private MyListView leftList, rightList;

	final void setupSubList() {
		// Created once and kept, because onDestroy reads its changed flag and data; later calls
		// only swap the data.
		if (subDistrictAdapter == null) {
			subDistrictAdapter = new com.miredor.adapter.SubDistrictAdapter(getContext(), navigation);
			rightList.setAdapter(subDistrictAdapter);
			viewFinder.find(rightList).itemClicked(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				}
			});
		}
		if (selectedNavigation != null) {
			List<ZBNavigation> rights = selectedNavigation.getNavs();
			subDistrictAdapter.setData(rights);
		}

	}

	/**
	 * Returns the first root whose children hold navId, for example the root whose children
	 * include 42 when navId is 42. Returns null when no root matches.
	 */
	private ZBNavigation findNavigation(long navId, List<ZBNavigation> navigationArray) {
		for (ZBNavigation navigationRoot : navigationArray) {
			ZBNavigation navigation = NavigationUtils.findById(navigationRoot.getNavs(), navId);
			if (navigation != null) {
				return navigationRoot;
			}
		}
		return null;
	}

	private void requestCurrentLocation() {
		if (navigations != null && !navigations.isEmpty()) {
			// Reuses a location already held by AccountManager instead of waiting for a new one.
			if (AccountManager.getInstance().getLocation() != null) {
				handleLocationChanged(AccountManager.getInstance().getLocation());
			}
		}
	}

	public void onEvent(final APIResult<String> result) {
		handleLocationResult(result);
	}

	private void handleLocationResult(APIResult<String> result) {
		if (result != null && result.getEventTag() != null && result.getEventTag().toString().startsWith(requestTag)) {
			if (result.success()) {
				// The reply is read as a city id; a non-numeric value is logged and treated like
				// no match.
				if (gpsTag.equals(result.getEventTag()) && navigations != null && !navigations.isEmpty()) {
					ZBNavigation nav = null;
					if (!StringUtils.isEmpty(result.getResult())) {
						try {
							long cityId = Long.valueOf(result.getResult());
							if (navigations != null && !navigations.isEmpty()) {
								nav = NavigationUtils.findById(navigations, cityId);
							}
						} catch (NumberFormatException e) {
							Logger.error("", e);
						}
					}
					String ret = null;
					if (nav != null) {
						ret = nav.getName();
						// On a match the location row takes the entry's name and uid; otherwise it
						// shows the "city not included" text.
						navigations.get(1).setUid(nav.getUid());
					} else {
						ret = getString(R.string.city_not_include);
					}
					navigations.get(1).setName(ret);
					districtAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	public void onEvent(final BDLocation location) {
		// 用于埋点
		String result = location == null || TextUtils.isEmpty(location.getCity()) ? "0" : "1";
		LogInfo logInfo = LogUtil.createLog(11111, 201, null, null, null);
		logInfo.getContent().put("result", result);
		logInfo.getContent().put("name", location.getCity());
		LogUtil.send(this, logInfo);
		handleLocationChanged(location);
	}

	private void handleLocationChanged(BDLocation location) {
		// With no location the row shows the failure text. Otherwise the coordinates and city go
		// to the server tagged gpsTag, so handleLocationResult can recognise the reply.
		if (location == null) {
			navigations.get(1).setName(getString(R.string.get_location_failed));
			districtAdapter.notifyDataSetChanged();
		} else {
			accountApi.getCityByLocation(10, location.getLatitude(), location.getLongitude(), location.getCity(), gpsTag);
		}
	}

	public void onEvent(VolleyError error) {
		handleError(error);
	}

	private void handleError(VolleyError error) {
		if (error != null && error.getTag() != null && error.getTag().toString().startsWith(requestTag)) {
			ErrorHandler.handle(error, getContext());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// 设置有变化时保存
		if (subDistrictAdapter != null && subDistrictAdapter.isChanged()) {
			// Saving and event 30021 happen only when the action matches LocalNewsFragment's
			// simple name, ignoring case; otherwise the merged list is dropped.
			List<ZBNavigation> navs = NavigationStore.getInstance().mergeNavigations(subDistrictAdapter.getData(), navigation.getUid(), true, false);
			if (LocalNewsFragment.class.getSimpleName().equalsIgnoreCase(action)) {
				NavigationStore.getInstance().save(navs);
				EventBus.getDefault().post(new AppEvent(30021));
			}
		}
	}
}
