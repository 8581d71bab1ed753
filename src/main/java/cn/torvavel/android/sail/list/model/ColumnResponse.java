/*
 * Holds one page of column entries and whether more pages exist.
 */
package cn.torvavel.android.sail.list.model;

import java.util.List;

/**
 * 专栏列表响应实体
 */
public class ColumnResponse {
    public List<ColumnBean> elements;
    public boolean has_more;

}
