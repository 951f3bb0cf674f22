/*
 * Gson adapter for Long: JSON null or text parseLong rejects, such as 12abc, reads as -1, and null
 * writes as -1.
 */
package com.dalraro.library.json.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongTypeAdapter extends NullSafeTypeAdapter<Long> {

    @Override
    protected Long defaultValue() {
        return -1L;
    }

    @Override
    public void writeValue(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }

    @Override
    protected Long fromString(String str) {
        return Long.parseLong(str);
    }
}
