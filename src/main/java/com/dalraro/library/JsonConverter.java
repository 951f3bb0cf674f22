package com.dalraro.library;

import com.dalraro.library.json.GsonJsonParser;

import java.lang.reflect.Type;

/**
 * The app's JSON facade, over GsonJsonParser and its null-safe adapters.
 */
public class JsonConverter {
    private static final JsonConverter instance = new JsonConverter();
    private final GsonJsonParser parser = new GsonJsonParser();

    public static JsonConverter getInstance() {
        return instance;
    }

    public <T> T fromJson(String json, Type type) {
        return parser.fromJson(json, type);
    }

    public String toJson(Object data) {
        return parser.toJson(data);
    }
}
