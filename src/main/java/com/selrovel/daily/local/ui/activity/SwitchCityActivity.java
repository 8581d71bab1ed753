/*
 * Lets the user pick a city from a four-column grid headed by a location row, and returns the
 * chosen name as an OK result. On create it reads the entry source and service city, and registers
 * itself as the LocationManager callback. If CityCache has no top cities, it fills the cache from
 * the database and the network and shows the list only after that chain completes; otherwise it
 * shows the cached list at once. GPS, IP-lookup and failure results update the header text, and
 * each pick is also sent as an analytics event.
 */
package com.selrovel.daily.local.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.local.DataAreaList;
import cn.torvavel.news.biz.core.db.CityCache;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.task.AreaListTask;

import com.amap.api.location.AMapLocation;
import com.torvavel.news.location.DataLocation;
import com.torvavel.news.location.LocationManager;
import com.selrovel.core.base.toolbar.TopBarFactory;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.GridSpaceDivider;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.local.ui.adapter.SwitchCityAdapter;
import com.selrovel.daily.local.ui.holder.HeaderLocation;
import com.selrovel.daily.news.R;

import app.db.DaoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SwitchCityActivity extends DailyActivity implements OnItemClickListener, View.OnClickListener, LocationManager.LocationCallback {
    private static final String CITY_KEY = "city";
    private static final String FROM_KEY = "from";
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private SwitchCityAdapter adapter;
    private HeaderLocation headerLocation;
    private String serviceCity;
    private String fromSource;

    /**
     * Empty until onCreateTopBar sets it from the cache or from a non-empty city query parameter.
     */
    String currentCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_local_activity_switch_city);
        readFromParams(savedInstanceState);
        ButterKnife.bind(this);
        // Registered before startLocation runs in either branch; onDestroy clears it.
        LocationManager.getInstance().setLocationCallback(this);
        if (CityCache.get().getTopCity() == null || CityCache.get().getTopCity().size() <= 0) {
            // loadCachedCities returns an empty Observable, so the concat goes straight on to the
            // network load. The next and error handlers do nothing; the list is built only in the
            // completion action.
            loadCachedCities()
                    .concatWith(loadNetCities())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<CityBean>>() {
                        @Override
                        public void accept(List<CityBean> cityBeans) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs on the main thread after the network request finishes,
                            // including after a network error, because onError also completes.
                            setupCityList(CityCache.get().getTopCity());
                            LocationManager.getInstance().startLocation();
                        }
                    });
        } else {
            setupCityList(CityCache.get().getTopCity());
            LocationManager.getInstance().startLocation();
        }
    }


    @Override
    protected void onDestroy() {
        // Cleared so that the location manager stops calling into this destroyed activity.
        LocationManager.getInstance().setLocationCallback(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fromSource is saved; readFromParams reads serviceCity from the intent again on
        // restore.
        outState.putString(FROM_KEY, fromSource);
    }

    @Override
    protected View onCreateTopBar(ViewGroup mContainer) {
        currentCity = CityCache.get().getCurrentCity();
        if (getIntent() != null && getIntent().getData() != null) {
            String queryCity = getIntent().getData().getQueryParameter(CITY_KEY);
            if (!TextUtils.isEmpty(queryCity)) {
                currentCity = getIntent().getData().getQueryParameter(CITY_KEY);
            }
        }
        // An empty city gives an empty title.
        return TopBarFactory.create(mContainer, this, TextUtils.isEmpty(currentCity) ? "" : "当前城市-" + currentCity).getView();
    }

    @Override
    public void onItemClick(View view, int position) {
        CityBean city = adapter.getData(position);
        finishWithCity(city.getName());
    }

    private void finishWithCity(CharSequence cityName) {
        // An empty name sets no result and sends no event.
        if (!TextUtils.isEmpty(cityName)) {
            Intent intent = new Intent();
            intent.putExtra("local_switch_city", cityName);
            setResult(RESULT_OK, intent);
            // The result is set before onBackPressed so it is already in place when the activity
            // closes.
            onBackPressed();
            // The page type is 服务首页 only when fromSource equals that exact string; any other
            // source, or a null source, reports 首页.
            if (fromSource != null)
                Analytics.newBuilder(getActivity(), "300006", "ClassNavigationSwitch", false)
                        .actionType("手动定位")
                        .pageType(fromSource.equals("服务首页") ? "服务首页" : "首页")
                        .cityName(cityName.toString())
                        .targetName(cityName.toString())
                        .serviceCity(serviceCity)
                        .build()
                        .send();
                else
            Analytics.newBuilder(getActivity(), "300006", "ClassNavigationSwitch", false)
                    .actionType("手动定位")
                    .pageType("首页")
                    .cityName(cityName.toString())
                    .targetName(cityName.toString())
                    .serviceCity(serviceCity)
                    .build()
                    .send();
        }
    }

    /**
     * Wraps the callback-based AreaListTask in an Observable. Success with data saves the areas to
     * CityCache and emits them, while success with null data only completes. The task shows its
     * loading state in place of mRecycler.
     */
    private Observable<List<CityBean>> loadNetCities() {
        return Observable.create(new ObservableOnSubscribe<List<CityBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<CityBean>> emitter) throws Exception {
                new AreaListTask(new SimpleApiCallback<DataAreaList>() {
                    @Override
                    public void onSuccess(DataAreaList data) {
                        if (data != null) {
                            CityCache.get().saveNetCities(data.getAreas());
                            if (!emitter.isDisposed())
                                emitter.onNext(data.getAreas());
                        }

                        if (!emitter.isDisposed())
                            emitter.onComplete();
                    }

                    @Override
                    public void onError(String message, int code) {
                        super.onError(message, code);
                        // Completing instead of signalling an error lets the completion action,
                        // and so the list setup, still run after a failed request.
                        emitter.onComplete();
                    }
                }).setTag(this).bindLoadViewHolder(replaceLoad(mRecycler)).exe();
            }
        });
    }

    /**
     * The database read happens when this method is called, not on subscription. The rows reach
     * callers only through CityCache, because the returned Observable never emits.
     */
    private Observable<List<CityBean>> loadCachedCities() {
        // 从数据库读取城市列表
        List<CityBean> areaList = DaoManager.getInstance().getCityDao().loadAll();

        // Only a non-empty table replaces the cached cities.
        if (areaList != null && areaList.size() > 0) {
            CityCache.get().setCitiesFromDB(areaList);
            Observable.just(areaList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
        return Observable.empty();
    }

    private void setupCityList(List<CityBean> cities) {
        mRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mRecycler.addItemDecoration(new GridSpaceDivider(12.0F));

        adapter = new SwitchCityAdapter(cities);
        // This activity is passed to the header, and onClick handles its tv_location_city view.
        headerLocation = new HeaderLocation(mRecycler, this);
        adapter.addHeaderView(headerLocation.getItemView());
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);
    }

    /**
     * A name ending in 市 loses that last character, so 北京市 becomes 北京. A null or empty name is
     * passed on unchanged.
     */
    private void updateLocation(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            if (cityName.endsWith("市")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
        }

        // The header exists only after setupCityList has run, so a location result that arrives
        // earlier is dropped.
        if (headerLocation != null && adapter != null) {
            headerLocation.setLocationText(cityName);
        }
    }

    @Override
    public void gps_locationSucess(AMapLocation aMapLocation) {
        updateLocation(aMapLocation.getCity());
    }

    @Override
    public void ip_locationSucess(DataLocation dataLocation) {
        // A missing result or address is handled like a failed location.
        if (dataLocation == null || dataLocation.getAddress() == null) {
            updateLocation(null);
        } else {
            updateLocation(dataLocation.getAddress().getCity());
        }
    }

    @Override
    public void locationFail(String s) {
        updateLocation(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_location_city && v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            // Only text the adapter matches against its cities is returned as a pick.
            if (adapter.matchesName(text)) {
                finishWithCity(text);
            }
        }
    }

    private void readFromParams(Bundle savedInstanceState) {
        // On restore, fromSource comes from saved state rather than from the launch URI.
        if (savedInstanceState != null) {//恢复状态
            fromSource = savedInstanceState.getString(FROM_KEY);
            if (getIntent() != null)
                serviceCity = getIntent().getStringExtra("service_city");
        } else {

            Uri data = getIntent().getData();
            if (getIntent() != null)
                serviceCity = getIntent().getStringExtra("service_city");

            // Uri.getQueryParameter throws on an opaque URI, so only hierarchical URIs are
            // queried.
            if (data != null && !data.isOpaque()) {
                fromSource = data.getQueryParameter(FROM_KEY);
                if (!TextUtils.isEmpty(fromSource)) {
                    getIntent().putExtra(FROM_KEY, fromSource);
                }
            }
        }
    }
}
