/*
 * Base for list data that is placed at a position each subclass supplies.
 */
package com.selrovel.daily.news.bean;

/**
 * 插入数据
 *
 */
public abstract class InsertData {

    public abstract int getInsertPosition();
}
