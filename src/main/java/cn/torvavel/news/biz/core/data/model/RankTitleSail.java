package cn.torvavel.news.biz.core.data.model;

import java.util.List;

/**
 * Pairs a category id with the list of rank categories.
 */
public class RankTitleSail {
    public int categoryId;
    public List<RankResponse.RankCategorysBean> mCategoryBeans;

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * mCategoryBeans.
     */
    public RankTitleSail(int categoryId, List<RankResponse.RankCategorysBean> categoryBeans) {
        this.categoryId = categoryId;
        mCategoryBeans = categoryBeans;
    }
}
