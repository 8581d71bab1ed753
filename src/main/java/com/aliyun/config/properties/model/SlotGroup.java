/*
 * Pairs one AdSlot with the array of Size2 entries it may display, so a single slot can accept
 * several sizes.
 */
package com.aliyun.config.properties.model;

public class SlotGroup {
	private Size2 sizes[];//支持多尺寸兼容

	private AdSlot slot;

	public AdSlot getSlot() {
		return slot;
	}

	public Size2[] getSizes() {
		return sizes;
	}

	public void setSlot(AdSlot slot) {
		this.slot = slot;
	}

	public void setSizes(Size2[] sizes) {
		this.sizes = sizes;
	}

	public SlotGroup(){
		
	}
	
	public SlotGroup(Size2[] sizes,AdSlot slot){
		this.sizes = sizes;
		this.slot = slot;
	}

	
}
