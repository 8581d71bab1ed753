/*
 * Header row of a city list that shows a location label: it starts with the LOCATING_TEXT
 * placeholder, and the caller later passes the located city to setLocationText. Taps on the label
 * go to the listener given at construction.
 */
package com.selrovel.daily.local.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

public class HeaderLocation extends HeaderItemHolder {
    public static final String LOCATING_TEXT = "定位中";
    public static final String UNAVAILABLE_TEXT = "暂时无法定位";
    @BindView(R2.id.tv_location_city)
    TextView mTvCity;
    public HeaderLocation(ViewGroup parent, View.OnClickListener listener) {
        super(inflate(R.layout.module_local_item_city_location, parent, false));
        // Binding must come before setLocationText, since mTvCity stays null until bound.
        ButterKnife.bind(HeaderLocation.this, HeaderLocation.this.itemView);
        setLocationText(LOCATING_TEXT);
        mTvCity.setOnClickListener(listener);
    }

    /**
     * A null or empty text shows UNAVAILABLE_TEXT, so a failed lookup never leaves the label
     * blank.
     */
    public void setLocationText(String text) {
        if (TextUtils.isEmpty(text)) {
            mTvCity.setText(UNAVAILABLE_TEXT);
        } else {
            mTvCity.setText(text);
        }
    }
}
