/*
 * Encodes bytes with the standard Base64 alphabet and '=' padding, inserting a space after every
 * fifteenth four-character group. It decodes such text by skipping whitespace and control
 * characters between groups and stopping at the first padded group.
 */
package com.dalraro.library.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {

    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public Base64() {
    }

    public static String encode(byte[] buf) {
        int size = buf.length;
        StringBuffer buffer = new StringBuffer(buf.length * 3 / 2);

        // Full three-byte groups are handled while index <= size - 3. For 5 bytes the loop runs
        // once at index 0 and leaves index 3 with two bytes over.
        int end = size - 3;
        int index = 0;
        int groups = 0;
        int b1;
        while (index <= end) {
            b1 = (buf[index] & 255) << 16 | (buf[index + 1] & 255) << 8 | buf[index + 2] & 255;
            buffer.append(ALPHABET[b1 >> 18 & 63]);
            buffer.append(ALPHABET[b1 >> 12 & 63]);
            buffer.append(ALPHABET[b1 >> 6 & 63]);
            buffer.append(ALPHABET[b1 & 63]);
            index += 3;

            // 每输出15组后插入一个空格
            if (groups++ >= 14) {
                groups = 0;
                buffer.append(" ");
            }
        }

        end = size;
        // Two leftover bytes yield three characters and one '='. The pre-decrement in the next
        // test turns end into size - 1 for the one-byte case, which yields two characters and
        // "==".
        if(index == end - 2) {
            b1 = (buf[index] & 255) << 16;
            index++;
            b1 |= (buf[index] & 255) << 8;
            buffer.append(ALPHABET[b1 >> 18 & 63]);
            buffer.append(ALPHABET[b1 >> 12 & 63]);
            buffer.append(ALPHABET[b1 >> 6 & 63]);
            buffer.append("=");
        } else if(index == --end) {
            b1 = (buf[index] & 255) << 16;
            buffer.append(ALPHABET[b1 >> 18 & 63]);
            buffer.append(ALPHABET[b1 >> 12 & 63]);
            buffer.append("==");
        }

        return buffer.toString();
    }

    /**
     * '=' counts as zero so a padded group still computes, and any other character outside the
     * alphabet throws.
     */
    private static int decodeChar(char c) {
        if(c >= 'A' && c <= 'Z') {
            return c - 'A';
        } else if(c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        } else if(c >= '0' && c <= '9') {
            return c - '0' + 26 + 26;
        } else {
            switch(c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
    }

    public static byte[] decode(String buf) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();

        try {
            decodeToStream(buf, o);
        } catch (IOException e) {
            throw new RuntimeException();
        }

        byte[] result = o.toByteArray();
        try {
            o.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }

        return result;
    }

    private static void decodeToStream(String in, OutputStream o) throws IOException {
        int i = 0;
        int len = in.length();

        while(true) {
            // 跳过分组之间的空白字符
            while(i < len && in.charAt(i) <= ' ') {
                ++i;
            }

            if(i == len) {
                return;
            }

            // Reads a whole four-character group, so input ending in a shorter group throws
            // StringIndexOutOfBoundsException.
            int dataBytes = (decodeChar(in.charAt(i)) << 18) + (decodeChar(in.charAt(i + 1)) << 12) + (decodeChar(in.charAt(i + 2)) << 6) + decodeChar(in.charAt(i + 3));
            int b1 = dataBytes >> 16 & 255;
            int b2 = dataBytes >> 8 & 255;
            int b3 = dataBytes & 255;
            o.write(b1);
            // Padding in the third position writes one byte and in the fourth two bytes. Either
            // ends decoding and ignores the rest of the string.
            if(in.charAt(i + 2) == '=') {
                return;
            }

            o.write(b2);
            if(in.charAt(i + 3) == '=') {
                return;
            }

            o.write(b3);

            i += 4;
        }
    }
}
