/*
 * A side menu entry with a name, an icon value and a flag for showing a message prompt. The
 * two-argument constructor sets name and icon and leaves the flag false.
 */
package com.miredor.model;

public class RightMenu {
	
	private String menuName;
	private int menuIcon;
	/**
	 * Defaults to false; toString includes it alongside name and icon.
	 */
	private boolean isShowMessagePrompt = false;
	
	public RightMenu() {
		
	}
	public RightMenu(String menuName,int menuIcon) {
		this.menuName = menuName;
		this.menuIcon = menuIcon;
	}
	public int getMenuIcon() {
		return menuIcon;
	}
	public String getMenuName() {
		return menuName;
	}
	public boolean isShowMessagePrompt() {
		return isShowMessagePrompt;
	}
	public void setMenuIcon(int menuIcon) {
		this.menuIcon = menuIcon;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public void setShowMessagePrompt(boolean isShowMessagePrompt) {
		this.isShowMessagePrompt = isShowMessagePrompt;
	}
	
	@Override
	public String toString() {
		return "RightMenu [menuName=" + menuName + ", menuIcon=" + menuIcon
				+ ", isShowMessagePrompt=" + isShowMessagePrompt + "]";
	}

}
