/*
 * Carries a toast message and an integer delta count from a response.
 */
package cn.torvavel.android.sail.list.model;

import cn.torvavel.news.biz.core.k.i;

/**
 * 晋级请求返回实体
 */
public class PromoteResponse implements i {
    /** 提示语 */
    public String toast;
    public int delta_count;
}
