package cn.torvavel.android.sail.list.model;

/**
 * 空状态Sail
 */
public class EmptySail {
}
