/*
 * Converts between JSON text and objects, by Class or generic Type.
 */
package com.dalraro.library.json;

import java.lang.reflect.Type;

public interface JsonParser {
    <T> T fromJson(String json, Class<T> type);

    <T> T fromJson(String json, Type type);

    String toJson(Object data);
}
