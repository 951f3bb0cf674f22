package com.dalraro.library.json.adapter;

import d.a.b.c.e_2;

import java.io.IOException;

public class FloatTypeAdapter extends NullSafeTypeAdapter<Float> {
    @Override
    protected Float defaultValue() {
        // -1 marks null or unparsable input. A real -1.0 looks the same.
        return -1f;
    }

    @Override
    public void writeValue(e_2 out, Float value) throws IOException {
        out.a(value);
    }

    @Override
    protected Float fromString(String str) {
        return Float.parseFloat(str);
    }
}
