/*
 * Joins a user's account record with the list of columns they subscribe to. The list starts empty,
 * so hasScribedColumns gives false on a fresh instance. The nested Account holds profile data as
 * boxed values that stay null when absent.
 */
package com.miredor.model;

import java.util.ArrayList;
import java.util.List;

public class UserInfo {
	/**
	 * Null until setAccount is called.
	 */
	private Account account;

	/**
	 * Starts as an empty list, so reads need no null check. Passing null to the setter stores
	 * null, and hasScribedColumns then throws.
	 */
	private List<Columns> subscribed_columns = new ArrayList<Columns>();

	public Account getAccount() {
		return account;
	}

	public List<Columns> getSubscribed_columns() {
		return subscribed_columns;
	}
	/**
	 * 判断用户是否有订阅栏目
	 */
	public boolean hasScribedColumns() {
		// True when the list holds at least one column, whatever those columns contain.
		return !getSubscribed_columns().isEmpty();
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public void setSubscribed_columns(List<Columns> subscribed_columns) {
		this.subscribed_columns = subscribed_columns;
	}

	/**
	 * Counts and timestamps are Long rather than long, so a missing value stays null, and unboxing
	 * it to a primitive throws.
	 */
	public static class Account {
		private Long created_at;
		private String description;
		private Long favorite_news_count;
		private Long followers_count;
		private Long friends_count;
		private String id;
		private Long last_accessed;
		private String profile_image_url;
		private String screen_name;

		public Long getCreated_at() {
			return created_at;
		}

		public String getDescription() {
			return description;
		}

		public Long getFavorite_news_count() {
			return favorite_news_count;
		}

		public Long getFollowers_count() {
			return followers_count;
		}

		public Long getFriends_count() {
			return friends_count;
		}

		public String getId() {
			return id;
		}

		public Long getLast_accessed() {
			return last_accessed;
		}

		public String getProfile_image_url() {
			return profile_image_url;
		}

		public String getScreen_name() {
			return screen_name;
		}

		public void setCreated_at(Long created_at) {
			this.created_at = created_at;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setFavorite_news_count(Long favorite_news_count) {
			this.favorite_news_count = favorite_news_count;
		}

		public void setFollowers_count(Long followers_count) {
			this.followers_count = followers_count;
		}

		public void setFriends_count(Long friends_count) {
			this.friends_count = friends_count;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setLast_accessed(Long last_accessed) {
			this.last_accessed = last_accessed;
		}

		public void setProfile_image_url(String profile_image_url) {
			this.profile_image_url = profile_image_url;
		}

		public void setScreen_name(String screen_name) {
			this.screen_name = screen_name;
		}

	}

}
