/*
 * One time option in a rank list, plus whether it is selected.
 */
package cn.torvavel.android.sail.list.model;

/**
 * 榜单周每个时间Sail
 */
public class RankTimeSail {
    public String time;
    public boolean isSelected;
}
