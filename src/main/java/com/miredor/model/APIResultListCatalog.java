/*
 * Adds one ZBCatalog to the generic list result APIResultList<T>, parsed from an API JSON
 * response.
 */
package com.miredor.model;

/**
 * @Description 对应Api接口的json数据解析对应的实体bean对象
 */
public class APIResultListCatalog<T> extends APIResultList<T> {

    private ZBCatalog catalog;

    public ZBCatalog getCatalog() {
        return catalog;
    }

    public void setCatalog(ZBCatalog catalog) {
        this.catalog = catalog;
    }
}
