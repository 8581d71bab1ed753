/*
 * Enum mapping three follow kinds to the fixed integer codes 0, 4 and 6.
 */
package com.miredor.model;

public enum FollowType {
	
	FOLLOW_NEWS(0),
	FOLLOW_SPECIAL(4),
	FOLLOW_GALLERY(6);
	
	int type = 0;
	
	FollowType(int type){
		this.type = type;
	}
	
	public int getType(){
		return type;
	}
	
}
