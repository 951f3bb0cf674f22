/*
 * Gson adapter for Character: reads the first char of the text, with empty or null input reading
 * as '\0'. Each char is written as a one-character JSON string.
 */
package com.dalraro.library.json.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CharacterTypeAdapter extends NullSafeTypeAdapter<Character> {

    @Override
    protected Character defaultValue() {
        return '\0';
    }

    @Override
    public void writeValue(JsonWriter out, Character value) throws IOException {
        out.value(String.valueOf(value));
    }

    @Override
    protected Character fromString(String str) {
        return str.charAt(0);
    }
}
