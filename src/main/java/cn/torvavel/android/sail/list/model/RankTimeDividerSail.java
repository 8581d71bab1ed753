package cn.torvavel.android.sail.list.model;

/**
 * 榜单周时间分割线Sail
 */
public class RankTimeDividerSail {
}
