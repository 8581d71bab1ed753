/*
 * Recycler cell for picking a city: bindView marks the cell selected when its plain name equals
 * CityCache's current city. It then shows a display name, preferring the second alias, then the
 * first, then the plain name, with a line break after the fifth character.
 */
package com.selrovel.daily.local.ui.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.db.CityCache;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

public class SwitchCityHolder extends BaseRecyclerViewHolder<CityBean> {
    @BindView(R2.id.tv_city)
    TextView mTvCity;
    public SwitchCityHolder(ViewGroup parent) {
        super(parent, R.layout.module_local_item_city_switch);
        ButterKnife.bind(SwitchCityHolder.this, SwitchCityHolder.this.itemView);
    }

    @Override
    public void bindView() {
        // The match uses the plain name, not the alias shown, so the highlight does not depend on
        // which label is displayed.
        itemView.setSelected(TextUtils.equals(CityCache.get().getCurrentCity(),mData.getName()));

        String city = mData.getName();
        if (!TextUtils.isEmpty(mData.getAlias_name_one())) {
            city = mData.getAlias_name_one();
        }

        // Checked after the first alias, so a non-empty second alias wins when both are set.
        if (!TextUtils.isEmpty(mData.getAlias_name_two())) {
            city = mData.getAlias_name_two();
        }
        // 第五个字后换行
        StringBuffer mCityBuffer = new StringBuffer();
        char[] cityNames = city.toCharArray();
        for (int i = 0; i < cityNames.length; i++) {
            mCityBuffer.append(cityNames[i]);
            // Index 4 is the fifth character: a seven-character name ABCDEFG becomes ABCDE, a
            // newline, then FG. A name of exactly five characters gets a trailing newline, and
            // shorter names get none.
            if (i==4){
                mCityBuffer.append("\n");
            }
        }
        mTvCity.setText(mCityBuffer);
    }

}
