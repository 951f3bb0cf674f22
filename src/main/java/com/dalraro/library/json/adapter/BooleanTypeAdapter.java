/*
 * Gson adapter for Boolean: JSON null or an unreadable value reads as false, and null writes as
 * false. Text reads as true only when it equals true, ignoring case.
 */
package com.dalraro.library.json.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends NullSafeTypeAdapter<Boolean> {
    @Override
    protected Boolean defaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public void writeValue(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    protected Boolean fromString(String str) {
        return Boolean.parseBoolean(str);
    }
}
