/*
 * Gson adapter for String that maps null, empty text and the literal text null to the empty
 * string, on read and write alike.
 */
package com.dalraro.library.json.adapter;

import android.text.TextUtils;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringTypeAdapter extends NullSafeTypeAdapter<String> {
    private String nullToDefault(String value) {
        // Example: {"name":"null"} reads name as "", and a null name writes as "".
        return "null".equals(value) || TextUtils.isEmpty(value) ? defaultValue() : value;
    }

    @Override
    public void writeValue(JsonWriter out, String value) throws IOException {
        out.value(nullToDefault(value));
    }

    @Override
    protected String fromString(String str) {
        return nullToDefault(str);
    }

    @Override
    protected String defaultValue() {
        return "";
    }
}
