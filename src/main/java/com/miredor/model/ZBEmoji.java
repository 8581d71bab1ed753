/*
 * Emoji description whose image getters prefer the entry with the same id in EmojiCache.emojiMap
 * and fall back to this object's own fields. getImgUrl, getSimg(boolean) and getUsimg(boolean)
 * each use the cached entry's URL when it is non-empty, otherwise the local one. The two thumbnail
 * getters can also rewrite the asset scheme into an Android asset file path.
 */
package com.miredor.model;

import com.miredor.util.EmojiCache;
import com.miredor.util.StringUtils;

import java.io.Serializable;

public class ZBEmoji implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private String img;// 表情原图
	private String simg;// 表情缩略图
	private String usimg;// 表情点中时的缩略图

	private long count;// 被点中次数

	public ZBEmoji() {
	}

	public ZBEmoji(String img, String simg, String usimg) {
		super();
		this.img = img;
		this.simg = simg;
		this.usimg = usimg;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		ZBEmoji e = EmojiCache.emojiMap.get(this.getId());
		if (e != null) {
			if (StringUtils.isEmpty(e.getImg())) {
				return img;
			}
			return e.getImg();
		}
		return img;
	}

	public String getImg() {
		return img;
	}

	public String getSimg(boolean localPath) {
		ZBEmoji e = EmojiCache.emojiMap.get(this.getId());
		String implUrl = "";
		if (e != null) {
			if (StringUtils.isEmpty(e.getSimg())) {
				implUrl = this.simg;
			} else {
				implUrl = e.getSimg();
			}

			// 是否加载asset下的本地表情
			if (localPath) {
				implUrl = implUrl.replace("assets://",
						"file:///android_asset/");
			}

		} else {
			implUrl = this.getSimg();
		}
		return implUrl;
	}

	private String getSimg() {
		return simg;
	}

	public String getUsimg(boolean localPath) {
		ZBEmoji e = EmojiCache.emojiMap.get(this.getId());
		String implUrl = "";
		if (e != null) {
			if (StringUtils.isEmpty(e.getUsimg())) {
				implUrl = this.usimg;
			} else {
				implUrl = e.getUsimg();
			}
			// 是否加载asset下的本地表情
			if (localPath) {
				implUrl = implUrl.replace("assets://",
						"file:///android_asset/");
			}
		} else {
			implUrl = this.getUsimg();
		}
		return implUrl;
	}

	public String getUsimg() {
		return usimg;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public long getCount() {
		return count;
	}
}
