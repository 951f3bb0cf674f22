/*
 * Pins how JsonConverter reads and writes a bean with primitive, boxed, text and char fields. On
 * reading, nulls and unparsable values become defaults and numeric strings are parsed. On writing,
 * null fields come out as defaults.
 */
package com.dalraro.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonAdapterTest {
    static class Bean {
        int seats;
        Integer count;
        double price;
        long time;
        String name;
        boolean paid;
        char sex;
    }

    @Test
    public void nullsAndBadValuesReadAsDefaults() {
        Bean bean = JsonConverter.getInstance().fromJson(
                "{\"seats\":null,\"count\":\"many\",\"price\":\"12.5\",\"time\":\"x\",\"name\":\"null\",\"paid\":null,\"sex\":\"\"}",
                Bean.class);
        // Number fields fall back to -1 whether the input is null or text such as "many" or "x";
        // boxed Integer gets the same value.
        assertEquals(-1, bean.seats);
        assertEquals(Integer.valueOf(-1), bean.count);
        assertEquals(12.5, bean.price, 0);
        assertEquals(-1L, bean.time);
        // The text "null" reads as an empty string, null for a boolean reads as false, and an
        // empty string for a char reads as '\0'.
        assertEquals("", bean.name);
        assertEquals(false, bean.paid);
        assertEquals('\0', bean.sex);
    }

    @Test
    public void nullsAreWrittenAsDefaults() {
        // A new Bean leaves count and name null. They are written as -1 and an empty string, and
        // the char as a one-letter string.
        Bean bean = new Bean();
        bean.sex = 'm';
        String json = JsonConverter.getInstance().toJson(bean);
        assertTrue(json, json.contains("\"count\":-1"));
        assertTrue(json, json.contains("\"name\":\"\""));
        assertTrue(json, json.contains("\"sex\":\"m\""));
    }
}
