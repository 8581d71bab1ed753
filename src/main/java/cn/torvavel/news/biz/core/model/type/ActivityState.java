/*
 * Integer codes for an activity's state: not started (0), in progress (1) and finished (2).
 */
package cn.torvavel.news.biz.core.model.type;

public class ActivityState {
    /**
     * 活动未开始
     */
    public static final int ACTIVITY_STATE_UNSTART = 0;
    /**
     * 活动进行中
     */
    public static final int ACTIVITY_STATE_DOING = 1;
    /**
     * 活动已结束
     */
    public static final int ACTIVITY_STATE_DONE = 2;


}
