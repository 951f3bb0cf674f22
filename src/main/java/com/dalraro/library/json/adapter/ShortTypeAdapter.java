/*
 * Gson adapter for Short: JSON null or text outside the short range, such as 40000, reads as -1,
 * and null writes as -1.
 */
package com.dalraro.library.json.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ShortTypeAdapter extends NullSafeTypeAdapter<Short> {

    @Override
    protected Short defaultValue() {
        return -1;
    }

    @Override
    public void writeValue(JsonWriter out, Short value) throws IOException {
        out.value(value);
    }

    @Override
    protected Short fromString(String str) {
        return Short.parseShort(str);
    }
}
