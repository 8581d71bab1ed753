package com.selrovel.core.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to and from objects through one Gson.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> parseArray(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T parseGeneric(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
