/*
 * Holds one untyped event tag that is parsed from an API JSON response and read and written
 * through its accessors.
 */
package com.miredor.model;

/**
 * @Description 对应Api接口的json数据解析对应的实体bean对象
 */
public class APIResultEvent {

    //事件标签
    private Object eventTag;

    public Object getEventTag() {
        return eventTag;
    }

    public void setEventTag(Object eventTag) {
        this.eventTag = eventTag;
    }
}
