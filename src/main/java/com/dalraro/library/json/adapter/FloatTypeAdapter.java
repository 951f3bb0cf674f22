/*
 * Gson adapter for Float: JSON null or text Float.parseFloat rejects reads as -1.0f, and null
 * writes as -1.0f.
 */
package com.dalraro.library.json.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends NullSafeTypeAdapter<Float> {
    @Override
    protected Float defaultValue() {
        return -1f;
    }

    @Override
    public void writeValue(JsonWriter out, Float value) throws IOException {
        out.value(value);
    }

    @Override
    protected Float fromString(String str) {
        return Float.parseFloat(str);
    }
}
