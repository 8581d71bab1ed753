/*
 * Response data carrying a count change and a toast message.
 */
package com.torvavel.news.subscription.detail.task;

import cn.torvavel.news.biz.core.model.ResponseData;

public class PromoteResponse implements ResponseData {
    public int delta_count;
    public String toast;
}
