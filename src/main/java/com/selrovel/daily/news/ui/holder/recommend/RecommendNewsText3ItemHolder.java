/*
 * Shows up to three article entries of a recommendation row, each in its own text container,
 * hiding any container that has no matching item. The shared base holder inflates the three-entry
 * layout, and the containers are bound right after.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.RecommendNewsTextContainer;

public class RecommendNewsText3ItemHolder extends RecommendNewsTextSuperHolder {
    @BindView(R.id.custom_view0)
    RecommendNewsTextContainer customView0;
    @BindView(R.id.custom_view1)
    RecommendNewsTextContainer customView1;
    @BindView(R.id.custom_view2)
    RecommendNewsTextContainer customView2;

    public RecommendNewsText3ItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_layout_recomment_news_text3);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindView() {
        // Everything is hidden first, so a recycled holder never keeps an entry from its previous
        // list. With two items, customView2 stays gone.
        customView0.setVisibility(View.GONE);
        customView1.setVisibility(View.GONE);
        customView2.setVisibility(View.GONE);
        // Items past the third are ignored, and an empty list leaves all three containers hidden.
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                customView0.setData(mData.get(0));
                customView0.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                customView1.setData(mData.get(1));
                customView1.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                customView2.setData(mData.get(2));
                customView2.setVisibility(View.VISIBLE);
            }
        }
    }
}
