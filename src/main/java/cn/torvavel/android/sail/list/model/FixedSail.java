package cn.torvavel.android.sail.list.model;

/**
 * 固定位置Sail
 */
public class FixedSail {
    /**
     * 精选
     */
    public static final int SELECTION = 0;
    /**
     * 我的订阅部分
     */
    public static final int SUBSCRIPTION_MY = 1;
    /**
     * 推荐订阅部分
     */
    public static final int SUBSCRIPTION_RECOMMEND = 2;
    /**
     * 榜单
     */
    public static final int RANK = 3;
    /**
     * 专栏
     */
    public static final int COLUMN = 4;

    /**
     * 当前位置
     */
    public int current = SELECTION;
}
