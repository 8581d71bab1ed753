/*
 * Serializable gallery model holding the title, counts, ordering, catalog, emojis, pictures and
 * related news. A lazily created ZBNewsExt holds the follow and emoji state. isFollowed and
 * isEmojied read through getGalleryExt. toNews flattens the gallery into a ZBNews built from its
 * id, title, catalog, first picture, comment flag and emojis.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

public class ZBGallery implements Serializable {

	private static final long serialVersionUID = 1L;

	private ZBNewsExt galleryExt;

	/** ID */
	private long id;
	/** 图集标题 */
	private String title;
	/** 评论次数 */
	private Long comment_count;

	/** 图集表情数 */
	private Long emoji;
	/** 排序号 */
	private long order_number;

	private Integer allow_comment;

	/** 组相关新闻 */
	private ZBRelatedNews related_news;

	/**
	 * Non-static inner class, so each instance is tied to an enclosing ZBGallery.
	 */
	public class ZBRelatedNews implements Serializable {
		String name; //相关新闻名称
		/** 相关新闻列表 */
		List<ZBNews> news_list; //可以没有
		public List<ZBNews> getNews_list() {
			return news_list;
		}
		public String getName() {
			return name;
		}
	}
	
	/** 栏目信息 */
	private ZBCatalog catalog;

	private List<ZBEmoji> emojis;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The size field is declared just below; it is a separate stored count and is not derived from
	 * the pictures list.
	 */
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/** 图片个数 */
	private int size;
	/** 图片列表 */
	private List<ZBGalleryPictureInfo> pictures;

	public List<ZBGalleryPictureInfo> getPictures() {
		return pictures;
	}

	public void setPictures(List<ZBGalleryPictureInfo> pictures) {
		this.pictures = pictures;
	}

	public Long getComment_count() {
		return comment_count;
	}

	public void setComment_count(Long comment_count) {
		this.comment_count = comment_count;
	}

	public Long getEmoji() {
		return emoji;
	}

	public void setEmoji(Long emoji) {
		this.emoji = emoji;
	}

	public long getOrder_number() {
		return order_number;
	}

	public void setOrder_number(long order_number) {
		this.order_number = order_number;
	}

	public boolean isFollowed() {
		return getGalleryExt().isFollowed();
	}

	public boolean isEmojied() {
		return getGalleryExt().isEmojied();
	}

	public ZBCatalog getCatalog() {
		return catalog;
	}

	public void setCatalog(ZBCatalog catalog) {
		this.catalog = catalog;
	}

	public Integer getAllow_comment() {
		return allow_comment;
	}

	public void setAllow_comment(Integer allow_comment) {
		this.allow_comment = allow_comment;
	}

	public List<ZBEmoji> getEmojis() {
		return emojis;
	}

	public void setEmojis(List<ZBEmoji> emojis) {
		this.emojis = emojis;
	}

	/**
	 * Creates the ext on first access, using the gallery's id at that moment. A later setId does
	 * not update an ext that already exists.
	 */
	public ZBNewsExt getGalleryExt() {
		if (galleryExt == null)
			galleryExt = new ZBNewsExt(getId());
		return galleryExt;
	}

	public void setGalleryExt(ZBNewsExt galleryExt) {
		this.galleryExt = galleryExt;
	}
	
	public ZBRelatedNews getRelated_news() {
		return related_news;
	}
	
	/**
	 * True only when related news exist and their news_list is both non-null and non-empty.
	 */
	public boolean hasRelatedNews() {
		return (related_news != null && related_news.getNews_list() != null && !related_news.getNews_list().isEmpty());
	}
	
	/**
	 * The gallery id fills both id and source_id. Catalog fields are copied only when a catalog is
	 * set. summary and pic1 come from the first picture's remark and url, and only when the
	 * pictures list is non-empty.
	 */
	public ZBNews toNews() {
		ZBNews news = new ZBNews();
		news.setId(this.getId());
		news.setSource_id(this.getId());
		news.setTitle(this.getTitle());
		if (this.getCatalog() != null) {
			news.setColumn_id(String.valueOf(this.getCatalog().getId()));
			news.setColumn_name(this.getCatalog().getName());
			news.setColumn_type(this.getCatalog().getType());
		}
		if (this.getPictures() != null && this.getPictures().size() > 0) {
			news.setSummary((this.getPictures().get(0)).getRemark());
			news.setPic1((this.getPictures().get(0)).getUrl());
		}		
		news.setAllow_comment(this.getAllow_comment());
		news.setEmojis(this.getEmojis());
		return news;
	}
}
