/*
 * Converts an object to another class by writing it to JSON with Gson and reading it back, so
 * fields are matched by their JSON names.
 */
package com.obribex.dailyplayer.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

public class JsonUtils {

    /**
     * Any exception returns null, and source fields with no counterpart in clazz are dropped.
     */
    public static <A, B> B convert(A object, Class<B> clazz){
        try{
            Gson gson = new Gson();
            String json = gson.toJson(object);
            return gson.fromJson(json, clazz);
        }catch (Exception e){

        }
        return null;
    }

    /**
     * The deserializer is registered only for clazz, so it controls the parsing step, not the
     * serializing step.
     */
    public static <A, B> B convertWithAdapter(A object, Class<B> clazz, JsonDeserializer myDeserializer){
        try{
            Gson gson = new GsonBuilder().
                    registerTypeAdapter(clazz, myDeserializer).
                    create();
            String json = gson.toJson(object);
            return gson.fromJson(json, clazz);
        }catch (Exception e){

        }
        return null;
    }
}
