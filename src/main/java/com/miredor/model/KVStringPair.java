/*
 * Key/value string pair whose value can be set from any object as JSON through GsonUtils and
 * parsed back as a typed object or a list.
 */
package com.miredor.model;

import com.miredor.utils.GsonUtils;
import com.miredor.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * KV存储的辅助类
 */
public class KVStringPair {

    public String key;

    public String value;

    /**
     * 空构造
     */
    public KVStringPair() {
    }

    public KVStringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueByObject(Object targetObject) {
        this.value = GsonUtils.toJson(targetObject);
    }

    /**
     * Yields null instead of throwing when value is null, empty or unparsable, since every
     * exception is caught and ignored.
     */
    public <T> T getTargetObject(Class<T> clazz) {
        try {
            if (value != null && !value.isEmpty()) {
                return GsonUtils.fromJson(value, clazz);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * T is fixed only by the Type argument, which must describe a matching list; a null, empty or
     * blank value, or a parse failure, gives null.
     */
    public <T> List<T> getTargetObjectList(Type type) {
        List<T> data = null;
        try {
            if (value != null && !value.isEmpty() && !StringUtils.isBlank(value)) {
                data = GsonUtils.fromJson(value, type);
            }
        } catch (Exception e) {

        }
        return data;

    }

}
