/*
 * Keeps an in-memory index of city records, with every city and district keyed by id and a second
 * map holding only the top-level cities. It also holds the user's current city and district names,
 * which are persisted in ConfigStore. The maps are filled in one of two ways: setCitiesFromDB
 * loads stored rows, but only while the full map is empty, and saveNetCities takes a server list
 * of cities with nested district children and rewrites the stored table on an io thread. Name
 * lookups use prefix matching against top-level city names. Until one of the fill methods has run,
 * lookups return an empty list, false or null.
 */
package cn.torvavel.news.biz.core.db;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.db.DaoManager;

import cn.torvavel.news.biz.core.task.AreaLocationSaveTask;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.db.bean.CityBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class CityCache {

    /**
     * ConfigStore keys for the current city and district names, read once in the private
     * constructor and written only when a setter sees a changed value.
     */
    private static final String KEY_CURRENT_CITY = "current_city";
    private static final String KEY_CURRENT_DISTRICT = "current_district";

    /*所有城市*/
    public Map<Long, CityBean> allCities;
    /*顶级城市概念*/
    private Map<Long, CityBean> topCities;

    private String currentCity = "";

    private String currentDistrict = "";

    /**
     * volatile so that the double-checked locking in get() publishes a fully constructed instance
     * to other threads.
     */
    private volatile static CityCache sInstance = null;

    private CityCache() {
        currentCity = ConfigStore.get().getString(KEY_CURRENT_CITY, "");
        currentDistrict = ConfigStore.get().getString(KEY_CURRENT_DISTRICT, "");
    }

    /**
     * Lazy singleton. The second null check inside the lock stops two threads that both passed the
     * first check from each building an instance.
     */
    public static CityCache get() {
        if (null == sInstance) {
            synchronized (CityCache.class) {
                if (null == sInstance) {
                    sInstance = new CityCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs on the io scheduler. It deletes every stored city row, then inserts the given beans in
     * one transaction, so the table ends up holding exactly this snapshot. Exceptions are printed
     * and swallowed, so the in-memory maps stay updated even when the write fails.
     */
    private void save2db(final Collection<CityBean> cities) {
        /*后台异步保存*/
        Observable.just(cities).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Collection<CityBean>>() {
            @Override
            public void accept(Collection<CityBean> cityBeans) throws Exception {
                try {
                    AbstractDao dao = DaoManager.get().getCityDao();
                    dao.deleteAll();
                    dao.insertOrReplaceInTx(cityBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribe();
    }

    /**
     * 检查此城市是否存在于顶级城市列表
     *
     * @param city 待检查的城市名
     * @return 存在
     */
    public boolean containsTopCity(String city) {
        // Prefix match: a top city named "Hangzhou" matches the input "Hang". Null or empty input,
        // or a cache that was never filled, gives false.
        if (topCities != null && !TextUtils.isEmpty(city)) {
            for (CityBean bean : topCities.values()) {
                if (bean.getName().startsWith(city)) return true;
            }
        }
        return false;
    }

    /**
     * 根据城市名获取所有区县
     *
     * @param city 城市，不能输入区县
     * @return 所有区县
     */
    public List<CityBean> getCitiesByCity(String city) {
        // The result starts with the top city itself, followed by every district whose parentId
        // equals its id. When the city has a background URL, each district bean in allCities is
        // overwritten with it, so the change is shared with every holder of that bean.
        CityBean topCityByName = getTopCityByName(city);
        List<CityBean> citiesBean = new ArrayList<>();
        if (topCityByName != null) {
            citiesBean.add(topCityByName);
            for (CityBean bean : allCities.values()) {
                if (bean.getParentId() == topCityByName.getId()) {
                    if (!TextUtils.isEmpty(topCityByName.getBackground_url())) {
                        bean.setBackground_url(topCityByName.getBackground_url());
                    }
                    citiesBean.add(bean);
                }
            }
        }
        // Ascending by sort_number. saveNetCities gives the top city -1 and each new district
        // 1073741823 plus its index, so the city comes first and the districts follow in server
        // order. A district that kept a smaller, user-set value sorts ahead of those still on the
        // default.
        Collections.sort(citiesBean, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean cityBean, CityBean cityBean2) {
                return cityBean.getSort_number() - cityBean2.getSort_number();
            }
        });
        return citiesBean;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentDistrict() {
        return currentDistrict;
    }

    /**
     * 顶级城市，带全部区县列表
     *
     * @return 顶级城市
     */
    public List<CityBean> getTopCity() {
        // Only enabled top cities are returned, ordered by sortCity, which saveNetCities copied
        // from the server's sort_number before overwriting that field.
        List<CityBean> citiesBean = new ArrayList<>();
        if (topCities != null) {
            for (Map.Entry<Long, CityBean> entry : topCities.entrySet()) {
                //过滤无效的城市
                if (entry.getValue().isEnabled()) {
                    citiesBean.add(entry.getValue());
                }
            }
        }
        Collections.sort(citiesBean, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean cityBean, CityBean cityBean2) {
                return cityBean.getSortCity() - cityBean2.getSortCity();
            }
        });
        return citiesBean;
    }

    /**
     * 根据区县获取所属城市
     *
     * @param area 区县对象
     * @return 此区县所属城市
     */
    public CityBean getTopCityByArea(CityBean area) {
        // Returns the first top city whose children list holds an entry with the same id as area,
        // or null when no city does. Top cities with a null children list are skipped.
        if (topCities != null) {
            for (CityBean city : topCities.values()) {
                if (city.getChildren() != null) {
                    for (CityBean near : city.getChildren()) {
                        if (area.getId() == near.getId()) {
                            return city;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据名字在顶级城市列表中查找城市
     *
     * @param cityName 城市名
     * @return 城市
     */
    public CityBean getTopCityByName(String cityName) {
        // Stays null, so the method returns null when no name matches.
        CityBean foundCity = null;
        //先在顶级城市的名称查找
        if (topCities != null && !TextUtils.isEmpty(cityName)) {
            // Only the text before the first space is searched. For example, "Beijing Haidian"
            // searches for "Beijing". When several names share that prefix, the HashMap iteration
            // order decides which one is returned.
            String searchCityName = cityName.split(" ")[0];
            for (CityBean bean : topCities.values()) {
                if (bean.getName().startsWith(searchCityName)) return bean;
            }
        }
        return foundCity;
    }

    /**
     * save net worker data.
     *
     * @param cities 城市列表
     */
    public void saveNetCities(List<CityBean> cities) {
        // Null or empty input leaves both maps and the database untouched.
        if (cities != null && !cities.isEmpty()) {
            if (allCities == null) allCities = new HashMap<>();
            if (topCities == null) {
                topCities = new HashMap<>();
            } else topCities.clear();
            // Despite its name, this map collects both top cities and their districts, and it
            // becomes allCities at the end.
            Map<Long, CityBean> newTopCities = new HashMap<>();
            for (CityBean cityBean : cities) {
                // The server's sort_number on a top city is moved into sortCity and replaced with
                // -1, so the city sorts before its districts in getCitiesByCity.
                cityBean.setSortCity(cityBean.getSort_number());
                cityBean.setSort_number(-1);
                newTopCities.put(cityBean.getId(), cityBean);
                topCities.put(cityBean.getId(), cityBean);
                List<CityBean> areas = cityBean.getChildren();
                if (areas != null) {
                    for (int i = 0; i < areas.size(); i++) {
                        CityBean area = areas.get(i);
                        // Setting parentId lets getCitiesByCity find the district later. The sort
                        // value 1073741823 + i marks the district as not user-ordered while
                        // keeping server order; for example, the third child gets 1073741825.
                        area.setParentId(cityBean.getId());
                        area.setSort_number(1073741823 + i);//int 最大右移1位 再+微调
                        newTopCities.put(area.getId(), area);
                    }
                }
            }
            //同步版本，用于判断用户修改是否生效
            Map<Long, CityBean> oldTopCities = allCities;
            Map<Long, CityBean> tempCities = newTopCities;
            //遍历查找选中数据
            for (Map.Entry<Long, CityBean> entry : tempCities.entrySet()) {
                CityBean newCity = entry.getValue(), oldCity = oldTopCities.get(entry.getKey());
                if (newCity != null && oldCity != null) {
                    //判断是否选中数据 更新这部分数据
                    if (oldCity.getSort_number() < 1073741823) {
                        newCity.setSort_number(oldCity.getSort_number());
                    }
                }
            }
            // allCities is replaced wholesale, while topCities was cleared and refilled in place
            // above, so existing references to topCities see the new data.
            this.allCities = newTopCities;
            //后台异步保存
            save2db(new ArrayList<>(newTopCities.values()));
        }
    }

    /**
     * 从数据库读取已经选择的城市
     *
     * @param cities
     */
    public void setCitiesFromDB(List<CityBean> cities) {
        // Loads only while allCities is null or empty. Once network data or an earlier load has
        // filled it, database rows are ignored.
        if (allCities == null || allCities.isEmpty()) {
            if (allCities == null) allCities = new HashMap<>();
            if (topCities == null) {
                topCities = new HashMap<>();
            } else topCities.clear();
            if (cities != null) {
                for (CityBean city : cities) {
                    allCities.put(city.getId(), city);
                    //占时只用ParentId表示为城市还是区域
                    if (city.getParentId() == -1) {
                        topCities.put(city.getId(), city);
                    }
                }
            }
        }
    }

    /**
     * 设置当前城市
     *
     * @param city
     */
    public void setCurrentCity(String city) {
        if (TextUtils.isEmpty(city)) return;
        //是否城市发生变化
        if (!city.equals(getCurrentCity())) {
            // Starts the task, with the "市" suffix appended, whenever the name differs from the
            // stored one. The stored name is then updated below and saved synchronously with
            // commit.
            new AreaLocationSaveTask(null).exe(city+"市");
        }
        if (!this.currentCity.equals(city)) {
            this.currentCity = city;
            ConfigStore.get().put(KEY_CURRENT_CITY, this.currentCity).commit();
        }
        // Broadcasts only when the name prefix-matches a top city. The "data" extra carries the
        // city's first alias when it has one, and otherwise the name passed in.
        CityBean bean = getTopCityByName(city);
        if (bean != null) {
            //发送广播 更新界面
            Intent intent = new Intent();
            intent.setAction("com.torvavel.action.CITY_CHANGE");
            if (!TextUtils.isEmpty(bean.getAlias_name_one())) {
                intent.putExtra("data", bean.getAlias_name_one());
            } else {
                intent.putExtra("data", city);
            }
            // The local broadcast reaches receivers in this process only and uses the context
            // supplied by DensityUtils.
            LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(intent);
        }
    }

    /**
     * 设置当前区域
     *
     * @param district 区域
     */
    public void setCurrentDistrict(String district) {
        if (TextUtils.isEmpty(district)) return;

        // Persisted only on change, and unlike setCurrentCity this sends no broadcast.
        if (!this.currentDistrict.equals(district)) {
            this.currentDistrict = district;
            ConfigStore.get().put(KEY_CURRENT_DISTRICT, this.currentDistrict).commit();
        }
    }

    /**
     * Replaces entries in allCities by id, then upserts the same beans on the io thread without
     * deleting other rows, unlike save2db. Nothing happens while allCities is empty, so updates
     * made before the cache is loaded are dropped. topCities is not touched.
     */
    public void updateSortCities(final Collection<CityBean> cities) {
        if (cities != null && !cities.isEmpty()) {
            if (allCities == null || allCities.isEmpty()) return;
            for (CityBean bean : cities) {
                allCities.put(bean.getId(), bean);
            }
            //后台异步保存
            Observable.just(cities).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Collection<CityBean>>() {
                @Override
                public void accept(Collection<CityBean> cityBeans) throws Exception {
                    try {
                        DaoManager.get().getCityDao().insertOrReplaceInTx(cities);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribe();
        }
    }
}
