/*
 * Base type for feed items that each report their own insertion index.
 */
package cn.torvavel.news.biz.core.data;

/**
 * 插入抽象接口
 */
public abstract class InsertData {
    public abstract int getInsertPosition();
}
