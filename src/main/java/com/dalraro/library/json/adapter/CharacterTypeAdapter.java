package com.dalraro.library.json.adapter;

import d.a.b.c.e_2;

import java.io.IOException;

public class CharacterTypeAdapter extends NullSafeTypeAdapter<Character> {

    @Override
    protected Character defaultValue() {
        // Used for null input. Reading an empty string throws, so it also falls back to this.
        return '\0';
    }

    @Override
    public void writeValue(e_2 out, Character value) throws IOException {
        out.j(value);
    }

    @Override
    protected Character fromString(String str) {
        // Only the first character is kept, so "ab" reads as 'a'.
        return str.charAt(0);
    }
}
