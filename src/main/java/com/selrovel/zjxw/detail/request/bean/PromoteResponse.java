/*
 * Response data with a toast string and an integer delta_count.
 */
package com.selrovel.zjxw.detail.request.bean;

import cn.torvavel.news.biz.core.model.ResponseData;

public class PromoteResponse implements ResponseData {
    public String toast;
    public int delta_count;
}
