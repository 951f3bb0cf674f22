/*
 * JsonParser backed by the shared GsonHolder instance, so every parser object reads and writes
 * with the same null-safe adapters.
 */
package com.dalraro.library.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonJsonParser implements JsonParser {

    private Gson gson;

    public GsonJsonParser() {
        gson = GsonHolder.getInstance().getGson();
    }

    @Override
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    @Override
    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    @Override
    public String toJson(Object data) {
        return gson.toJson(data);
    }
}
