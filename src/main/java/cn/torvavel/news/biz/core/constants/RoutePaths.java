/*
 * Defines route path strings for the my-collection page and the two red-ship category pages. Pages
 * are looked up by these exact strings.
 */
package cn.torvavel.news.biz.core.constants;

public  class RoutePaths {
    /**
     * 我的收藏
     */
    public final static String MY_COLLECT_PATH = "/user/center/my/collect";

    /**
     *  红船分类页
     */
    public final static String RED_SHIP_CATEGORY_PATH = "/news/RedShipCategoryActvity";

    /**
     * 红船分类二级文章列表
     */
    public final static String RED_SHIP_SINGLE_CATEGORY_PATH = "/news/RedShipSingleCategoryActvity";
}
