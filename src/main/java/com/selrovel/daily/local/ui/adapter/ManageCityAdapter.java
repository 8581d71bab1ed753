/*
 * Backs a drag-sortable city list whose first row is a title marker, the Integer VIEW_TYPE_TOP,
 * inserted into the data list ahead of the CityBean rows. A snapshot of the list taken in the
 * constructor lets hasChanged report reordering. getCities writes each city's current position
 * into its sort number and returns only the cities.
 */
package com.selrovel.daily.local.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.callback.ItemTouchCallback;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.local.ui.holder.ManageCityHolder;
import com.selrovel.daily.news.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 管理城市
 */
public class ManageCityAdapter extends BaseRecyclerAdapter implements ItemTouchCallback {

    /**
     * Serves both as the placeholder item stored in the list and as the view type returned for
     * that row.
     */
    public static final Integer VIEW_TYPE_TOP = 1;

    // 原始列表
    private List originalList;

    public ManageCityAdapter(List datas) {
        super(datas);

        // 添加第一个标题
        datas.add(0, VIEW_TYPE_TOP);

        // The copy is made after the marker is inserted, so the snapshot and the live list start
        // out equal.
        originalList = new ArrayList<>(datas.size() + 1);
        originalList.addAll(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object object = datas.get(position);
        if (VIEW_TYPE_TOP.equals(object)) {
            return VIEW_TYPE_TOP;
        }
        return super.getAbsItemViewType(position);
    }

    public List<CityBean> getCities() {
        // 第一个是头标题
        List<CityBean> cities = new ArrayList<>(datas.size() - 1);
        for (int i = 0, size = datas.size(); i < size; i++) {
            Object object = datas.get(i);
            if (object instanceof CityBean) {
                CityBean city = (CityBean) object;
                city.setSort_number(i);
                cities.add(city);
            }
        }
        return cities;
    }

    public boolean hasChanged() {
        // List.equals compares element by element in order, so once onMove has swapped two cities
        // that are not equal to each other this returns true.
        return !originalList.equals(datas);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TOP) {
            return new com.selrovel.daily.local.ui.holder.StaticViewHolder(parent, R.layout.module_local_manage_city_top);
        }
        return new ManageCityHolder(parent);
    }

    public int getHeaderCount() {
        return 0;
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {

        // 只能在城市中选
        if (datas.get(targetPosition) instanceof CityBean) {
            // Adjacent swaps shift the rows in between by one. Moving 1 to 3 swaps 1-2 then 2-3,
            // leaving the dragged city at 3 and the old rows 2 and 3 at 1 and 2.
            if (srcPosition < targetPosition) {
                for (int i = srcPosition; i < targetPosition; i++) {
                    Collections.swap(datas, i, i + 1);
                }
            } else {
                for (int i = srcPosition; i > targetPosition; i--) {
                    Collections.swap(datas, i, i - 1);
                }
            }
            this.notifyItemMoved(srcPosition, targetPosition);
        }
        return true;
    }

    @Override
    public void onSwiped(int position) {

    }

    @Override
    public void onDragFinished() {

    }
}
