package com.dalraro.library.json;

import com.google.gson.internal.bind.b_2;
import com.dalraro.library.json.adapter.BooleanTypeAdapter;
import com.dalraro.library.json.adapter.ByteTypeAdapter;
import com.dalraro.library.json.adapter.CharacterTypeAdapter;
import com.dalraro.library.json.adapter.DoubleTypeAdapter;
import com.dalraro.library.json.adapter.FloatTypeAdapter;
import com.dalraro.library.json.adapter.IntegerTypeAdapter;
import com.dalraro.library.json.adapter.LongTypeAdapter;
import com.dalraro.library.json.adapter.ShortTypeAdapter;
import com.dalraro.library.json.adapter.StringTypeAdapter;

import d.a.b.q;
import d.a.b.r;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Holds the single gson object that every GsonJsonParser shares.
 */
public class GsonHolder {
    private static GsonHolder instance;
    private q gson;

    private GsonHolder() {
        // Each primitive type is paired with its boxed class and the same adapter kind, so int and
        // Integer fields share the same defaults. A JSON null reads as -1 for both, and a bad
        // value also falls back to -1.
        gson = new r()
                .a((Type) byte.class, (Object) new ByteTypeAdapter())
                .a((Type) Byte.class, (Object) new ByteTypeAdapter())
                .a((Type) short.class, (Object) new ShortTypeAdapter())
                .a((Type) Short.class, (Object) new ShortTypeAdapter())
                .a((Type) char.class, (Object) new CharacterTypeAdapter())
                .a((Type) Character.class, (Object) new CharacterTypeAdapter())
                .a((Type) int.class, (Object) new IntegerTypeAdapter())
                .a((Type) Integer.class, (Object) new IntegerTypeAdapter())
                .a((Type) float.class, (Object) new FloatTypeAdapter())
                .a((Type) Float.class, (Object) new FloatTypeAdapter())
                .a((Type) double.class, (Object) new DoubleTypeAdapter())
                .a((Type) Double.class, (Object) new DoubleTypeAdapter())
                .a((Type) long.class, (Object) new LongTypeAdapter())
                .a((Type) Long.class, (Object) new LongTypeAdapter())
                .a((Type) boolean.class, (Object) new BooleanTypeAdapter())
                .a((Type) Boolean.class, (Object) new BooleanTypeAdapter())
                .a((Type) String.class, (Object) new StringTypeAdapter())
                .a((Type) Date.class, (Object) new b_2())
                .g()
                .j()
                .a("yyyy-MM-dd HH:mm:ss:SSS")
                .a();
    }

    /**
     * Created on the first call. Later calls return the same holder and the same gson object.
     */
    public static GsonHolder getInstance() {
        if (instance == null) {
            synchronized (GsonHolder.class) {
                instance = new GsonHolder();
            }
        }
        return instance;
    }

    public q getGson() {
        return gson;
    }
}
