/*
 * Serializable task description covering identity, icon, progress counts, point and coin rewards,
 * ordering, version range and display flags. An inner type pairs a credit with a time string. Only
 * id, name, count, on_show and visible have setters; the other fields are exposed through getters
 * alone.
 */
package com.miredor.model;

import java.io.Serializable;

public class ZBMallTask implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every numeric field is boxed and may be null, so comparing one with the int constants below
	 * unboxes it and throws NullPointerException on null.
	 */
	private Long id;// 任务ID
	private String name;// 任务名称
	private String icon;// 任务图标
	private Integer count;// 当前完成数
	private Integer max_count;// 最大完成数
	private Integer addpoint;// 增加积分
	private Integer addcoin;// 增加金币
	private Integer coin;// 任务花费的金币
	private Integer total_coin;// 任务累计的金币
	private Integer priority;// 排序
	private String coin_desc;// 任务金币描述
	private Integer on_show;// 是否显示图标
	private Integer visible;// 是否显示
	private Integer max_version;// 支持的最大版本号
	private Integer min_version;// 支持的最小版本号

	/**
	 * VISIBLE and ON_SHOW share the value 1, and NOT_SHOW is 0.
	 */
	public static final int VISIBLE = 1;
	public static final int NOT_SHOW = 0;

	public static final int ON_SHOW = 1;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}


	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getMax_count() {
		return max_count;
	}

	public Integer getAddpoint() {
		return addpoint;
	}

	public Integer getAddcoin() {
		return addcoin;
	}

	public Integer getCoin() {
		return coin;
	}

	public Integer getTotal_coin() {
		return total_coin;
	}

	public Integer getPriority() {
		return priority;
	}

	public String getCoin_desc() {
		return coin_desc;
	}

	public Integer getOn_show() {
		return on_show;
	}

	public void setOn_show(Integer on_show) {
		this.on_show = on_show;
	}

	public Integer getVisible() {
		return visible;
	}

	public void setVisible(Integer visible) {
		this.visible = visible;
	}

	public Integer getMin_version() {
		return min_version;
	}

	public Integer getMax_version() {
		return max_version;
	}

	/**
	 * Leaves out icon, coin, total_coin, min_version and max_version.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ZBMallTask [id=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append(", count=");
		builder.append(count);
		builder.append(", , max_count=");
		builder.append(max_count);
		builder.append(", addpoint=");
		builder.append(addpoint);
		builder.append(", addcoin=");
		builder.append(addcoin);
		builder.append(", priority=");
		builder.append(priority);
		builder.append(", coin_desc=");
		builder.append(coin_desc);
		builder.append(", on_show=");
		builder.append(on_show);
		builder.append(", visible=");
		builder.append(visible);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Non-static inner class, so an instance can only be created through an enclosing ZBMallTask;
	 * it exposes only getters for credit and time.
	 */
	public class ZmallTaskDaily {
		private long credit;
		private String time;

		public long getCredit() {
			return credit;
		}

		public String getTime() {
			return time;
		}

	}
}
