/*
 * Gson adapter for Byte: JSON null or unparseable or out-of-range text, such as 300, reads as -1,
 * and null writes as -1.
 */
package com.dalraro.library.json.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ByteTypeAdapter extends NullSafeTypeAdapter<Byte> {
    @Override
    protected Byte defaultValue() {
        return -1;
    }

    @Override
    public void writeValue(JsonWriter out, Byte value) throws IOException {
        out.value(value);
    }

    @Override
    protected Byte fromString(String str) {
        return Byte.parseByte(str);
    }
}
