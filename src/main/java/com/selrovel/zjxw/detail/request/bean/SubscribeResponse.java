/*
 * Marks itself as ResponseData and exposes its single flag as a public field.
 */
package com.selrovel.zjxw.detail.request.bean;

import cn.torvavel.news.biz.core.model.ResponseData;

public class SubscribeResponse implements ResponseData {

    public boolean normal_column; //true:订阅 false:取消订阅

}
