/*
 * Shows up to two article entries of a recommendation row, one per text container, and picks the
 * gap above the second entry from the combined line count of both. The shared base holder inflates
 * the layout, and the containers are bound right after.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.RecommendNewsTextContainer;

public class RecommendNewsText2ItemHolder extends RecommendNewsTextSuperHolder {
    @BindView(R.id.custom_view0)
    RecommendNewsTextContainer customView0;
    @BindView(R.id.custom_view1)
    RecommendNewsTextContainer customView1;

    public RecommendNewsText2ItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_layout_recomment_news_text2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // Both containers start hidden, so a reused holder given a shorter list drops the entries
        // from its earlier data, and an empty list leaves both gone.
        customView0.setVisibility(View.GONE);
        customView1.setVisibility(View.GONE);
        // Only indexes 0 and 1 are used, so items past the second are ignored.
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                customView0.setData(mData.get(0));
                customView0.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                customView1.setData(mData.get(1));
                customView1.setVisibility(View.VISIBLE);
            }
        }
        // This runs even when only one entry is shown. For example, 1 + 2 = 3 lines gives
        // customView1 a 29 dp top margin, while 2 + 2 = 4 lines gives 24 dp.
        if (customView1.getLineCount() + customView0.getLineCount() <= 3) {
            ((LinearLayout.LayoutParams) customView1.getLayoutParams()).topMargin = DensityUtils.dpToPx(29.0F);
        } else {
            ((LinearLayout.LayoutParams) customView1.getLayoutParams()).topMargin = DensityUtils.dpToPx(24.0F);
        }
    }
}
