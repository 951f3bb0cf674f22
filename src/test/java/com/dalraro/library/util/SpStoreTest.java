/*
 * Tests SpStore through a subclass whose preference name is "store". Keys are written as their MD5
 * and values in an encoded form, while reads, contains and remove take the plain key. raw() opens
 * the same preferences file directly to see what was actually written.
 */
package com.dalraro.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalraro.library.config.AppConfigManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpStoreTest {
    /**
     * The preference name returned here must match the one raw() opens.
     */
    static class Store extends SpStore {
        @Override
        protected String getPreferenceName() {
            return "store";
        }
    }

    private final Store store = new Store();

    @Before
    public void attach() {
        AppConfigManager.getInstance().attachApplication(RuntimeEnvironment.getApplication());
    }

    private SharedPreferences raw() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("store", Context.MODE_PRIVATE);
    }

    @Test
    public void storesHashedKeysAndEncodedValuesAndReadsThemBack() {
        store.putValue("phone", "13800138000");
        store.putValue("count", 3);
        store.putValue("list", Arrays.asList("a", "b"));

        String stored = raw().getString(Md5Utils.md5("phone"), null);
        assertNotEquals("13800138000", stored);
        assertFalse(raw().contains("phone"));
        // Reading with a default of the same type gives back each type written: a string, an
        // Integer and a list.
        assertEquals("13800138000", store.getValue("phone", ""));
        assertEquals(Integer.valueOf(3), store.getValue("count", 0));
        assertEquals(Arrays.asList("a", "b"), store.getValue("list", (List) Arrays.asList()));
        assertTrue(store.contains("count"));
    }

    @Test
    public void missingRemovedAndEmptyValuesGiveTheDefault() {
        // A stored empty string counts as no value, so contains is false for it.
        store.putValue("name", "");
        store.putValue("token", "t");
        store.remove("token");

        assertFalse(store.contains("name"));
        // After remove, the key reads as the default, just like a key that was never written.
        assertEquals("none", store.getValue("token", "none"));
        // Keys never written give the default passed in, whatever its type.
        assertEquals(Integer.valueOf(-1), store.getValue("enabled", -1));
        assertEquals(Boolean.FALSE, store.getValue("first", false));
    }
}
