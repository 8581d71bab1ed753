/*
 * Identifies one ad slot by a numeric id and a position.
 */
package com.aliyun.config.properties.model;

import sdk.core.base.AdLog;

public class AdSlot {
	public int slotId;//广告位id
	public int position; ///广告位位置

	public AdSlot() {

	}
	
	/**
	 * An id that Integer.valueOf cannot parse, such as "12a" or null, is logged and replaced by 1
	 * rather than failing, while "12" gives 12.
	 */
	public AdSlot(String slot_id,int position){
		try{
		this.slotId = Integer.valueOf(slot_id);
		}catch(NumberFormatException e){
			this.slotId = 1;
			AdLog.error("adslot_id必须是数字");
		}
		this.position = position;
	}
	
	public int getSlotId() {
		return slotId;
	}

	public int getPosition() {
		return position;
	}

	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
