package com.dalraro.library.json.adapter;

import d.a.b.c.e_2;

import java.io.IOException;

public class LongTypeAdapter extends NullSafeTypeAdapter<Long> {

    @Override
    protected Long defaultValue() {
        // -1 marks null or unparsable input, so a real -1 looks identical.
        return -1L;
    }

    @Override
    public void writeValue(e_2 out, Long value) throws IOException {
        out.a(value);
    }

    @Override
    protected Long fromString(String str) {
        return Long.parseLong(str);
    }
}
