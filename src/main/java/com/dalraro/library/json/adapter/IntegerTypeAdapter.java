/*
 * Gson adapter for Integer: JSON null or text parseInt rejects, such as 1.5, reads as -1, and null
 * writes as -1.
 */
package com.dalraro.library.json.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends NullSafeTypeAdapter<Integer> {
    @Override
    protected Integer defaultValue() {
        return -1;
    }

    @Override
    public void writeValue(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    protected Integer fromString(String str) {
        return Integer.parseInt(str);
    }
}
