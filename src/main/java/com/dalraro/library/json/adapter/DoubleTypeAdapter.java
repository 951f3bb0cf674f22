/*
 * Gson adapter for Double: JSON null or text Double.parseDouble rejects reads as -1.0, and null
 * writes as -1.0.
 */
package com.dalraro.library.json.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends NullSafeTypeAdapter<Double> {
    @Override
    protected Double defaultValue() {
        return -1d;
    }

    @Override
    public void writeValue(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }

    @Override
    protected Double fromString(String str) {
        return Double.parseDouble(str);
    }
}
