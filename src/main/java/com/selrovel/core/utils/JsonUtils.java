/*
 * Every method delegates to the same Gson, so all of them share the custom String adapter. The
 * pairs toJson/toJsonString, fromJson/parseObject and fromJson(Type)/parseGeneric behave
 * identically.
 */
package com.selrovel.core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to and from objects through one Gson. A String field or target takes an object or array
 * as its JSON text.
 */
public final class JsonUtils {

    /**
     * This adapter applies to every String field and to any call whose target type is String.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // JsonWriter.value writes a null String as JSON null.
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // The token is peeked rather than consumed so that each branch can read it in its own
            // way.
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                // parseReader consumes the whole nested value, and toString gives its compact
                // text, so {"a": [1, 2]} becomes {"a":[1,2]}.
                return JsonParser.parseReader(in).toString();
            }
            // A boolean becomes "true" or "false". nextString also accepts a number and returns
            // its text, so 12 reads as "12".
            return token == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
        }
    }).create();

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
        // getParameterized builds the type List<cls> at runtime, because a class literal cannot
        // carry a type argument. Input "[]" gives an empty list.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T parseGeneric(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
