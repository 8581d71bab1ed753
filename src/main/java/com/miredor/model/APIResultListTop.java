/*
 * Adds a second list, top, of element type M to the generic list result APIResultList<T>.
 */
package com.miredor.model;

import java.util.List;

/**
 * @Description 对应Api接口的json数据解析对应的实体bean对象
 */
public class APIResultListTop<T, M> extends APIResultList<T> {

    private List<M> top;

    public List<M> getTop() {
        return top;
    }

    public void setTop(List<M> top) {
        this.top = top;
    }
}
