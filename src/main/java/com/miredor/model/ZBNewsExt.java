/*
 * Serializable per-article state recording whether the article is followed and whether it is
 * emojied, plus the chosen emoji id, which stays -1 until set.
 */
package com.miredor.model;

import java.io.Serializable;

public class ZBNewsExt implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean followed;// 是否关注
	private long emoji_id = -1;// 表情ID(如果没有则为-1)
	private boolean emojied;// 是否点赞
	private long id;// 新闻id

	public ZBNewsExt() {
		super();
	}

	/**
	 * The id can be set only through this constructor; the class has no getter or setter for it.
	 */
	public ZBNewsExt(long id) {
		super();
		this.id = id;
	}

	public boolean isFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public long getEmoji_id() {
		return emoji_id;
	}

	public void setEmoji_id(long emoji_id) {
		this.emoji_id = emoji_id;
	}

	public boolean isEmojied() {
		return emojied;
	}

	public void setEmojied(boolean emojied) {
		this.emojied = emojied;
	}

}
