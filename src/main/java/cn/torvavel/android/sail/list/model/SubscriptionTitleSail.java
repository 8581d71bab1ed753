package cn.torvavel.android.sail.list.model;

/**
 * 推荐订阅大标题Sail
 */
public class SubscriptionTitleSail {
}
