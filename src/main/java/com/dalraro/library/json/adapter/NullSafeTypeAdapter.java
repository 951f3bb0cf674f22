package com.dalraro.library.json.adapter;

import com.dalraro.library.util.DebugLog;

import d.a.b.L;
import d.a.b.c.b_2;
import d.a.b.c.d_2;
import d.a.b.c.e_2;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Never yields null. NULL tokens and parse failures both become defaultValue().
 */
public abstract class NullSafeTypeAdapter<T> extends L<T> {
    @Override
    public T a(b_2 in) throws IOException {
        if (in.H() == d_2.NULL) {
            in.F();
            return defaultValue();
        }
        try {
            // Any Throwable from fromString, e.g. "abc" for an int, is logged with the reader's
            // position and swallowed.
            return fromString(in.G());
        } catch (Throwable throwable) {
            DebugLog.logData(throwable + "---" + in.f() + readLocationString(in));
            return defaultValue();
        }
    }

    // the reader's location string is private, so it is read reflectively for the log
    private Object readLocationString(b_2 in) {
        try {
            Method method = in.getClass().getDeclaredMethod("locationString");
            method.setAccessible(true);
            return method.invoke(in);
        } catch (Exception e) {
            // If reflection fails, the log line just lacks a location.
            DebugLog.logData(e);
        }
        return "";
    }

    @Override
    public void a(e_2 out, T value) throws IOException {
        // Null values are written as the default, e.g. a null Integer is written as -1.
        if (value == null) {
            value = defaultValue();
        }
        writeValue(out, value);
    }

    protected abstract T defaultValue();

    protected abstract T fromString(String str);

    protected abstract void writeValue(e_2 out, T value) throws IOException;
}
