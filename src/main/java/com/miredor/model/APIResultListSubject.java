/*
 * Adds one ZBSubjectInfo to the generic list result APIResultList<T>, parsed from an API JSON
 * response.
 */
package com.miredor.model;

/**
 * @Description 对应Api接口的json数据解析对应的实体bean对象
 */
public class APIResultListSubject<T> extends APIResultList<T> {

    private ZBSubjectInfo subject;

    public ZBSubjectInfo getSubject() {
        return subject;
    }

    public void setSubject(ZBSubjectInfo subject) {
        this.subject = subject;
    }
}
