/*
 * Abstract base for a private SharedPreferences file named by the subclass. Keys are stored as the
 * output of encryptKey and values as Base64 text. Strings and boxed primitives go through
 * String.valueOf, and other objects become JsonConverter JSON. getValue reverses this, picking the
 * parse by the runtime type of the default value.
 */
package com.dalraro.library.util;

import android.support.annotation.NonNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalraro.library.JsonConverter;

public abstract class SpStore {
    private SharedPreferences getPreferences() {
        return AppContext.getContext().getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
    }


    protected abstract String getPreferenceName();

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    protected <E> void putValue(@NonNull String key, @NonNull E object) {
        // The plain key and value are logged before any encoding.
        DebugLog.logData("put key=" + key + ", value=" + object);
        // A null object, or one whose string form is empty, removes the key instead of storing it.
        // Integer 5 is stored as the text "5".
        if (object == null) {
            remove(key);
        } else if (object instanceof String ||
                object instanceof Integer ||
                object instanceof Boolean ||
                object instanceof Float ||
                object instanceof Long ||
                object instanceof Double) {
            if (TextUtils.isEmpty(String.valueOf(object))) {
                remove(key);
            } else {
                putEncrypted(key, String.valueOf(object));
            }
        } else {
            putEncrypted(key, JsonConverter.getInstance().toJson(object));
        }
    }

    private void putEncrypted(String key, String value) {
        key = encryptKey(key);
        if (!TextUtils.isEmpty(value)) {
            // Empty values skip encoding, and encrypt receives the transformed key but does not
            // use it.
            value = encrypt(key, value);
        }
        DebugLog.logData("put md5Key=" + key + ", aesValue=" + value);
        SharedPreferences.Editor editor = edit();
        editor.putString(key, value);
        // commitEditorSafely and commitEditor both try a synchronous commit and fall back to an
        // asynchronous apply if it throws.
        commitEditorSafely(editor);
    }

    private SharedPreferences.Editor edit() {
        return getPreferences().edit();
    }

    protected <E> E getValue(@NonNull String key, @NonNull E defaultValue) {
        // The default's toString is the fallback text and goes through the same parse, so an
        // Integer default of 0 with nothing stored returns 0. A stored text that does not parse as
        // the number type throws NumberFormatException. Boolean.valueOf yields false for anything
        // but "true", case ignored.
        String value = getDecrypted(key, defaultValue.toString());
        DebugLog.logData("get key=" + key + ", value=" + value);
        if (defaultValue instanceof String) {
            return (E) value;
        } else if (defaultValue instanceof Integer) {
            return (E) Integer.valueOf(value);
        } else if (defaultValue instanceof Boolean) {
            return (E) Boolean.valueOf(value);
        } else if (defaultValue instanceof Float) {
            return (E) Float.valueOf(value);
        } else if (defaultValue instanceof Long) {
            return (E) Long.valueOf(value);
        } else if (defaultValue instanceof Double) {
            return (E) Double.valueOf(value);
        }

        try {
            // Only this JSON branch catches failures, returning the default. With no stored value
            // it parses the default's toString as JSON.
            return JsonConverter.getInstance().fromJson(value, defaultValue.getClass());
        } catch (Exception e) {
            DebugLog.logData(e);
            return defaultValue;
        }
    }

    private String getDecrypted(String key, String defaultValue) {
        key = encryptKey(key);
        String encryptedValue = getPreferences().getString(key, null);
        // A missing key returns the default untouched. A stored empty string is returned as is,
        // since empty values are never encoded.
        if (encryptedValue == null) {
            // 默认值未经编码，不能再解码
            return defaultValue;
        }
        if (TextUtils.isEmpty(encryptedValue)) {
            return encryptedValue;
        }

        DebugLog.logData("get md5Key=" + key + ", aesValue=" + encryptedValue);
        return decrypt(key, encryptedValue);
    }

    private String decrypt(String loadKey, String encryptedValue) {
        // If decoding throws, the stored text is returned unchanged; loadKey is unused.
        try {
            byte[] bytes = Base64.decode(encryptedValue);
            return new String(bytes);
        } catch (Exception e) {
            return encryptedValue;
        }
    }

    /**
     * 保存数据时对值进行Base64编码
     */
    private String encrypt(String key, String value) {
        // Bytes come from the platform default charset, matching the decode in decrypt.
        byte[] bytes = value.getBytes();
        try {
            return Base64.encode(bytes);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 需要将key进行md5加密
     */
    protected String encryptKey(String key) {
        return Md5Utils.md5(key);
    }

    private void commitEditorSafely(SharedPreferences.Editor editor) {
        try {
            editor.commit();
        } catch (Exception e) {
            editor.apply();
        }
    }

    public void remove(@NonNull String key) {
        DebugLog.logData("remove key=" + key);
        SharedPreferences.Editor editor = edit();
        key = encryptKey(key);
        editor.remove(key);
        commitEditor(editor);
    }

    private void commitEditor(SharedPreferences.Editor editor) {
        try {
            editor.commit();
        } catch (Exception e) {
            editor.apply();
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener spChangeListener) {
        // Listeners receive the stored, transformed keys, not the keys passed to putValue.
        getPreferences().registerOnSharedPreferenceChangeListener(spChangeListener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener spChangeListener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(spChangeListener);
    }

    public void clear() {
        SharedPreferences.Editor editor = edit();
        editor.clear();
        commitEditorSafely(editor);
    }

    public boolean contains(@NonNull String key) {
        key = encryptKey(key);
        return getPreferences().contains(key);
    }
}
