/*
 * Lists selectable cities in SwitchCityHolder rows and answers whether any city name starts with a
 * typed prefix.
 */
package com.selrovel.daily.local.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.local.ui.holder.SwitchCityHolder;

import java.util.List;

/**
 * 选择城市
 */

public class SwitchCityAdapter extends BaseRecyclerAdapter<CityBean> {

    public SwitchCityAdapter(List<CityBean> datas) {
        super(datas);
    }

    public boolean matchesName(CharSequence name) {
        // Empty input or a null list gives false. Otherwise each CityBean name gets a
        // case-sensitive prefix check, stopping at the first match.
        if (!TextUtils.isEmpty(name) && datas != null) {
            for (Object object : datas) {
                if (object instanceof CityBean
                        && ((CityBean) object).getName().startsWith(name.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchCityHolder(parent);
    }
}
