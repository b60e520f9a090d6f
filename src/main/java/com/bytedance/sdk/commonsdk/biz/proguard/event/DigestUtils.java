/*
 * Hex-encodes byte arrays and computes MD5 digests as lowercase hex, with md5 handing its encoding
 * to toHex.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import com.bytedance.sdk.commonsdk.biz.proguard.log.LogManager;

import java.security.MessageDigest;
import java.util.Collections;

public class DigestUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Returns null for null input and an empty string for an empty array.
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            LogManager manager = LogManager.getInstance();
            manager.log(Collections.singletonList("DigestUtils"), "bytes is null");
            return null;
        } else {
            char[] chars = new char[bytes.length * 2];
            int index = 0;

            int i;
            for (i = 0; i < bytes.length; ++i) {
                // Masking with 255 turns the signed byte into 0..255, so -1 becomes 255 and gives
                // "ff", with the high nibble written first.
                int offset = bytes[i + 0] & 255;
                chars[index++] = HEX_DIGITS[offset >> 4];
                chars[index++] = HEX_DIGITS[offset & 15];
            }

            i = chars.length;
            return new String(chars, 0, i);
        }
    }

    public static String md5(byte[] bytes) {
        // Null or empty input, or any exception from the digest, yields null rather than a hash.
        if (bytes != null && bytes.length != 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(bytes);
                return toHex(md.digest());
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
