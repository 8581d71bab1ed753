package cn.torvavel.android.sail.list.model;

/**
 * 榜单小标题Sail
 */
public class RankTypeTitleSail {
}
