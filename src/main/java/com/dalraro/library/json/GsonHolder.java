/*
 * Lazily builds one process-wide Gson and hands it out through getInstance and getGson. It
 * registers the null-safe adapters from this package for the numeric, char, boolean and String
 * types. With them, a JSON null or unparseable text reads as that adapter's default instead of
 * failing. The output keeps null fields of other types, leaves characters such as < and &
 * unescaped, and the builder is given a millisecond date pattern.
 */
package com.dalraro.library.json;

import com.google.gson.internal.bind.DateTypeAdapter;
import com.dalraro.library.json.adapter.BooleanTypeAdapter;
import com.dalraro.library.json.adapter.ByteTypeAdapter;
import com.dalraro.library.json.adapter.CharacterTypeAdapter;
import com.dalraro.library.json.adapter.DoubleTypeAdapter;
import com.dalraro.library.json.adapter.FloatTypeAdapter;
import com.dalraro.library.json.adapter.IntegerTypeAdapter;
import com.dalraro.library.json.adapter.LongTypeAdapter;
import com.dalraro.library.json.adapter.ShortTypeAdapter;
import com.dalraro.library.json.adapter.StringTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class GsonHolder {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built holder to
     * other threads.
     */
    private static volatile GsonHolder instance;
    private Gson gson;

    private GsonHolder() {
        // Gson looks adapters up by exact type, so int.class and Integer.class each need their own
        // registration, and likewise for every other pair.
        gson = new GsonBuilder()
                .registerTypeAdapter(byte.class, new ByteTypeAdapter())
                .registerTypeAdapter(Byte.class, new ByteTypeAdapter())
                .registerTypeAdapter(short.class, new ShortTypeAdapter())
                .registerTypeAdapter(Short.class, new ShortTypeAdapter())
                .registerTypeAdapter(char.class, new CharacterTypeAdapter())
                .registerTypeAdapter(Character.class, new CharacterTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(String.class, new StringTypeAdapter())
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .serializeNulls()
                .disableHtmlEscaping()
                .setDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                .create();
    }

    public static GsonHolder getInstance() {
        if (instance == null) {
            synchronized (GsonHolder.class) {
                // Second check under the lock: two threads that both saw null before locking still
                // build only one holder.
                if (instance == null) {
                    instance = new GsonHolder();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
