/*
 * Rank heading item that pairs a category id with the list of rank categories. The constructor
 * stores the list reference as given, without copying it.
 */
package cn.torvavel.android.sail.list.model;

import java.util.List;

/**
 * 榜单大标题Sail
 */
public class RankTitleSail {
    public RankTitleSail(int categoryId, List<RankResponse.RankCategorysBean> mCategoryBeans) {
        this.categoryId = categoryId;
        this.mCategoryBeans = mCategoryBeans;
    }

    public int categoryId;
    public List<RankResponse.RankCategorysBean> mCategoryBeans;
}
