/*
 * Holds a time string and a flag for whether it is selected.
 */
package cn.torvavel.news.biz.core.data.model;

public class RankTimeSail {
    public String  time;
    public boolean isSelected;
}
