/*
 * Turns any object into JSON text through one shared Gson instance.
 */
package com.common.clicks;

import com.google.gson.Gson;

public final class JsonConverter {

    private static final Gson GSON = new Gson();

    private JsonConverter() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
