/*
 * Describes a news column with its identity, text, images, sort order, unread count and read and
 * new flags. compareTo orders columns by order and then id, while equals and hashCode compare only
 * displayed fields. Two columns can therefore compare as 0 yet be unequal, or the reverse. Static
 * members give shared unread markers and a shared empty instance.
 */
package com.miredor.model;

import java.io.Serializable;

public class Columns implements Serializable, Comparable<Columns> {

	/**
	 * isNew compares status against this value. Any other status, including the default 0, means
	 * not new.
	 */
	public static final int NEW_STATUS = 1;
	private static final long serialVersionUID = 1L;
	private String id;
	public static int ALL_READED = 0;
	public static int NEVER_READ = -1;
	public static int TO_MANY_UNREAD = 999;
	public static String NEVER_READ_TEXT = "999+";
	/**
	 * One shared instance built with no id and no name, so isEmpty returns true for it as long as
	 * neither is set.
	 */
	public static Columns EMPTY_COLUMNS = new Columns();
	private int status;
	private String cover_image_url;
	private String description;
	private String firstNewsTitle;
	private String image_url;
	private String name;
	private Long order;
	/**
	 * 栏目的新闻最新更新时间
	 */
	private Long published_at;
	private String tags;
	private String type;
	private String media_type;
	private int unread;
	/**
	 * Starts false and is kept out of equals and hashCode, so marking a column read does not
	 * change its equality.
	 */
	private boolean readed = false;
	public static final String TOPIC_ID = "TOPIC_ID";

	public Columns() {

	}

	public Columns(String id) {
		this.id = id;
	}

	/**
	 * The weekly count field is declared below these accessors and defaults to 0.
	 */
	public int getWeek_inc() {
		return week_inc;
	}

	public void setWeek_inc(int week_inc) {
		this.week_inc = week_inc;
	}

	/**
	 * 本周新闻条目
	 */
	private int week_inc;

	@Override
	public int compareTo(Columns another) {

		// Equal orders, including both null, fall back to comparing ids, and then ids must be
		// non-null. Otherwise a null order sorts last and other orders compare numerically in
		// ascending order. For example, order 2 sorts before order 5.
		return (getOrder() == null ? another.getOrder() == null : getOrder().equals(another.getOrder()))
				? this.getId().compareTo(another.getId())
				: getOrder() == null ? 1
				: another.getOrder() == null ? -1
				: getOrder().compareTo(another.getOrder());
	}

	@Override
	public boolean equals(Object obj) {
		// Checks cover image URL, description, first news title, name, order and unread. It
		// ignores id, status, type, tags, media type, image URL, publish time, weekly count and
		// the read flag, so two columns with different ids but the same shown data are equal. A
		// null field matches only null.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Columns other = (Columns) obj;
		if (cover_image_url == null) {
			if (other.cover_image_url != null)
				return false;
		} else if (!cover_image_url.equals(other.cover_image_url))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (firstNewsTitle == null) {
			if (other.firstNewsTitle != null)
				return false;
		} else if (!firstNewsTitle.equals(other.firstNewsTitle))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (order == null) {
			if (other.order != null)
				return false;
		} else if (!order.equals(other.order))
			return false;
		if (unread != other.unread)
			return false;
		return true;
	}

	public String getCover_image_url() {
		return cover_image_url;
	}

	public String getDescription() {
		return description;
	}

	public String getFirstNewsTitle() {
		return firstNewsTitle;
	}

	public String getId() {
		return id;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getMedia_type() {
		return media_type;
	}

	public String getName() {
		return name;
	}

	public Long getOrder() {
		return order;
	}

	public Long getPublished_at() {
		return published_at;
	}

	public int getStatus() {
		return status;
	}

	public String getTags() {
		return tags;
	}

	public String getType() {
		return type;
	}

	public int getUnread() {
		return unread;
	}

	@Override
	public int hashCode() {
		// Mixes the same six fields that equals checks, so equal columns hash alike. Each step
		// multiplies by 31 and adds the field's hash, using 0 for null. With every field null and
		// unread 0, the result is 31 to the sixth power, 887503681.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((cover_image_url == null) ? 0 : cover_image_url.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result
				+ ((firstNewsTitle == null) ? 0 : firstNewsTitle.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((order == null) ? 0 : order.hashCode());
		result = prime * result + unread;
		return result;
	}

	public boolean isEmpty() {
		// A column counts as empty only when both id and name are null. Setting either one makes
		// it non-empty.
		return getId() == null && getName() == null;
	}

	public boolean isNew() {
		return status == NEW_STATUS;
	}

	public boolean isReaded() {
		return readed;
	}

	public void setCover_image_url(String cover_image_url) {
		this.cover_image_url = cover_image_url;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFirstNewsTitle(String firstNewsTitle) {
		this.firstNewsTitle = firstNewsTitle;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setMedia_type(String media_type) {
		this.media_type = media_type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(Long order) {
		this.order = order;
	}

	public void setPublished_at(Long published_at) {
		this.published_at = published_at;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

}
