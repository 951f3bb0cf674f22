package com.dalraro.library.json.adapter;

import d.a.b.c.e_2;

import java.io.IOException;

public class DoubleTypeAdapter extends NullSafeTypeAdapter<Double> {
    @Override
    protected Double defaultValue() {
        // -1 marks null or unparsable input, so a real -1.0 can't be told apart from a missing
        // value.
        return -1d;
    }

    @Override
    public void writeValue(e_2 out, Double value) throws IOException {
        out.a(value);
    }

    @Override
    protected Double fromString(String str) {
        return Double.parseDouble(str);
    }
}
