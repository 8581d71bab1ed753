package com.miredor.model;

import java.io.Serializable;

/**
 * One statistic entry. type holds one of the codes defined below. The codes are not contiguous:
 * 1–4, 10, 11, 20, 21, 30 and 40.
 */
public class ZBCenterInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 1 文章被阅读 2 文章被评论 3 文章被跟踪 4文章被转发 20,21 点赞 30 交友或关注 40 活动
	 */
	private int type;
	/**
	 * count and increment are independent fields, and nothing here checks one against the other.
	 */
	private int count;
	private int increment;
	private long update_at;

	/**
	 * 文章被点赞统计
	 */
	public final static int UP = 20;
	/**
	 * 被关注
	 */
	public final static int FOLLOW = 3;
	/**
	 * 文章被转发
	 */
	public final static int FORWARD = 4;
	public final static int READ = 1;// 文章被阅读
	public final static int COMMENT = 2;// 文章被评论
	public final static int UP_BE = 21;// 文章被点赞 + 评论点赞统计
	/**
	 * 交友和关注
	 */
	public final static int FRIENDS = 30;

	/**
	 * 记者动态通知
	 */
	public final static int INFO_MSG = 10;
	/**
	 * 记者活动动态通知
	 */
	public final static int INFO_ACT = 11;
	public final static int ACTIVITY = 40;// 活动 记者活动创建

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @return the increment
	 */
	public int getIncrement() {
		return increment;
	}

	/**
	 * @param increment
	 *            the increment to set
	 */
	public void setIncrement(int increment) {
		this.increment = increment;
	}

	/**
	 * @return the update_at
	 */
	public long getUpdate_at() {
		return update_at;
	}

	/**
	 * @param update_at
	 *            the update_at to set
	 */
	public void setUpdate_at(long update_at) {
		this.update_at = update_at;
	}

}
