/*
 * Builds FindRecommendItemHolder rows for a list of FeaturedBean items. It passes them the page
 * and module names that their click analytics report.
 */
package com.selrovel.daily.find.adapter;

import android.view.ViewGroup;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.find.bean.FeaturedBean;

import java.util.List;

public class FindRecommendAdapter extends BaseRecyclerAdapter<FeaturedBean> {

    private String pageName;
    private String moduleName;

    public FindRecommendAdapter(List<FeaturedBean> data, String pageName, String moduleName) {
        super(data);
        this.pageName = pageName;
        this.moduleName = moduleName;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, which receives the names given to this adapter.
        return new FindRecommendItemHolder(parent,pageName,moduleName);
    }
}
