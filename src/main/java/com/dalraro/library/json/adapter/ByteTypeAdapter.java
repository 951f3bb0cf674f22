package com.dalraro.library.json.adapter;

import d.a.b.c.e_2;

import java.io.IOException;

public class ByteTypeAdapter extends NullSafeTypeAdapter<Byte> {
    @Override
    protected Byte defaultValue() {
        // -1 marks missing input. "128" overflows parseByte and also yields -1.
        return -1;
    }

    @Override
    public void writeValue(e_2 out, Byte value) throws IOException {
        out.a(value);
    }

    @Override
    protected Byte fromString(String str) {
        return Byte.parseByte(str);
    }
}
