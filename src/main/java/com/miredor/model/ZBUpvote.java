/*
 * Stored upvote record for either a comment like or a news emoji. Its content is held as a string
 * map that getContentStr turns into JSON through Gson.
 */
package com.miredor.model;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * @div description:顶表情实体类
 */
public class ZBUpvote extends DBModel {
	
	//键 --- 表情
	public static final String KEY_EMOJI = "emoji";
	
	//VOTE_COMMENT,评论点赞
	public static final int VOTE_COMMENT = 0;
	
	//VOTE_NEWS_EMOJI,文章点表情
	public static final int VOTE_NEWS_EMOJI = 1;
	
	//点赞接口返回的可与新闻对应的唯一id
	private String upvoteId;
	
	//账号id
	private String accountId;
	
	//点赞表情类型(自定义)
	private int upvoteType;
	
	//点赞内容
	private Map<String, String> content = new HashMap<String, String>();

	public String getUpvoteId() {
		return upvoteId;
	}

	public void setUpvoteId(String upvoteId) {
		this.upvoteId = upvoteId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public int getUpvoteType() {
		return upvoteType;
	}

	public void setUpvoteType(int upvoteType) {
		this.upvoteType = upvoteType;
	}

	public Map<String, String> getContent() {
		return content;
	}

	public void setContent(Map<String, String> content) {
		this.content = content;
	}

	/**
	 * Serializes the map with a new Gson on each call; an empty map yields {}. The field starts as
	 * an empty map, so null comes back only after setContent was given null.
	 */
	public String getContentStr(){
		
		return (content != null) ? new Gson().toJson(content) : null;
	}

	@Override
	public String toString() {
		return "ZBUpvote [accountId=" + accountId
				+ ", upvoteId=" + upvoteId + ", upvoteType="
				+ upvoteType + ", content="	+ content
				+ "]";
	}
	
}
