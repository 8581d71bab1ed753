/*
 * Holds an image, a voice value, a speaker and a comment count for one item, with getters, setters
 * and a toString that prints all four fields.
 */
package com.miredor.model;

public class TopVoice {
	private String image;
	private String voice;
	private String speaker;
	/**
	 * Stays 0 until setCommentCount is called.
	 */
	private int commentCount;
	public int getCommentCount() {
		return commentCount;
	}
	public String getImage() {
		return image;
	}
	public String getSpeaker() {
		return speaker;
	}
	public String getVoice() {
		return voice;
	}
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setSpeaker(String speaker) {
		this.speaker = speaker;
	}
	public void setVoice(String voice) {
		this.voice = voice;
	}
	@Override
	public String toString() {
		return "TopVoice [image=" + image + ", voice=" + voice + ", speaker="
				+ speaker + ", commentCount=" + commentCount + "]";
	}

	
}
