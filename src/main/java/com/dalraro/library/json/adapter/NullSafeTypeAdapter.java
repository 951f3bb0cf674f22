/*
 * Base Gson adapter that does not fail on a value. When reading, a JSON null or any parse error
 * yields the subclass's defaultValue. When writing, a null is replaced by that default before
 * writeValue sees it. Subclasses supply only the default, a conversion from text, and the writing
 * of a non-null value.
 */
package com.dalraro.library.json.adapter;

import com.dalraro.library.util.DebugLog;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;

public abstract class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // nextNull consumes the null token so the reader moves past it.
            in.nextNull();
            return defaultValue();
        }
        try {
            // nextString accepts both quoted strings and bare numbers, so "42" and 42 both reach
            // fromString as the text 42.
            return fromString(in.nextString());
        } catch (Throwable throwable) {
            DebugLog.logData(throwable + "---" + in.getPath() + readLocationString(in));
            return defaultValue();
        }
    }

    // the reader's location string is private, so it is read reflectively for the log
    private Object readLocationString(JsonReader in) {
        try {
            Method method = in.getClass().getDeclaredMethod("locationString");
            method.setAccessible(true);
            return method.invoke(in);
        } catch (Exception e) {
            DebugLog.logData(e);
        }
        return "";
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            value = defaultValue();
        }
        writeValue(out, value);
    }

    protected abstract T defaultValue();

    protected abstract T fromString(String str);

    protected abstract void writeValue(JsonWriter out, T value) throws IOException;
}
