package cn.torvavel.android.sail.list.model;

/**
 * 我的订阅大标题Sail
 */
public class MySubscriptionTitleSail {
}
