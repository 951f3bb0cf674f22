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

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Holds the single gson object that every GsonJsonParser shares.
 */
public class GsonHolder {
    private static volatile GsonHolder instance;
    private Gson gson;

    private GsonHolder() {
        // Each primitive type is paired with its boxed class and the same adapter kind, so int and
        // Integer fields share the same defaults. A JSON null reads as -1 for both, and a bad
        // value also falls back to -1.
        gson = new GsonBuilder()
                .registerTypeAdapter((Type) byte.class, (Object) new ByteTypeAdapter())
                .registerTypeAdapter((Type) Byte.class, (Object) new ByteTypeAdapter())
                .registerTypeAdapter((Type) short.class, (Object) new ShortTypeAdapter())
                .registerTypeAdapter((Type) Short.class, (Object) new ShortTypeAdapter())
                .registerTypeAdapter((Type) char.class, (Object) new CharacterTypeAdapter())
                .registerTypeAdapter((Type) Character.class, (Object) new CharacterTypeAdapter())
                .registerTypeAdapter((Type) int.class, (Object) new IntegerTypeAdapter())
                .registerTypeAdapter((Type) Integer.class, (Object) new IntegerTypeAdapter())
                .registerTypeAdapter((Type) float.class, (Object) new FloatTypeAdapter())
                .registerTypeAdapter((Type) Float.class, (Object) new FloatTypeAdapter())
                .registerTypeAdapter((Type) double.class, (Object) new DoubleTypeAdapter())
                .registerTypeAdapter((Type) Double.class, (Object) new DoubleTypeAdapter())
                .registerTypeAdapter((Type) long.class, (Object) new LongTypeAdapter())
                .registerTypeAdapter((Type) Long.class, (Object) new LongTypeAdapter())
                .registerTypeAdapter((Type) boolean.class, (Object) new BooleanTypeAdapter())
                .registerTypeAdapter((Type) Boolean.class, (Object) new BooleanTypeAdapter())
                .registerTypeAdapter((Type) String.class, (Object) new StringTypeAdapter())
                .registerTypeAdapter((Type) Date.class, (Object) new DateTypeAdapter())
                .serializeNulls()
                .disableHtmlEscaping()
                .setDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                .create();
    }

    /**
     * Created on the first call. Later calls return the same holder and the same gson object.
     */
    public static GsonHolder getInstance() {
        if (instance == null) {
            synchronized (GsonHolder.class) {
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
