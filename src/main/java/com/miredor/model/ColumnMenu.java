/*
 * Holds a column's label and two icon values, one shown normally and one when selected. The empty
 * constructor leaves the name null and both icons 0 until the setters fill them.
 */
package com.miredor.model;

public class ColumnMenu {
	
	private String columnName;
	private int columnIcon;
	private int columnIconSelected;
	
	public ColumnMenu() {
	}
	/**
	 * Arguments go in the order name, normal icon, selected icon.
	 */
	public ColumnMenu(String columnName, int columnIcon,int columnIconSelected) {
		this.columnName = columnName;
		this.columnIcon = columnIcon;
		this.columnIconSelected = columnIconSelected;
	}
	public int getColumnIcon() {
		return columnIcon;
	}
	public int getColumnIconSelected() {
		return columnIconSelected;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnIcon(int columnIcon) {
		this.columnIcon = columnIcon;
	}
	public void setColumnIconSelected(int columnIconSelected) {
		this.columnIconSelected = columnIconSelected;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
}
