/*
 * A Robolectric shadow that replaces MMKV's native calls. initialize points the static rootDir at
 * an mmkv folder under the app's files dir. getDefaultMMKV hands out a fixed handle, and
 * checkProcessMode wraps that handle in an MMKV through its long constructor. Every encode and
 * decode then goes through one static map keyed only by the key string, ignoring the handle. All
 * MMKV instances therefore share the same values, and the Resetter clears them and rootDir between
 * tests.
 */
package com.tencent.mmkv;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** MMKV's native store cannot load in the test JVM: its values are kept in memory here instead. */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * Holds boxed primitives, Strings and cloned arrays. Access goes through the synchronized put
     * and get, so calls from several threads never touch the map at the same time.
     */
    private static final Map<String, Object> STORE = new HashMap<>();

    @Resetter
    public static synchronized void reset() {
        STORE.clear();
        // Clearing rootDir too keeps the path set by one test's initialize from carrying into the
        // next test.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", null);
    }

    @Implementation
    protected static String initialize(Context context) {
        String root = context.getFilesDir().getAbsolutePath() + "/mmkv";
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", root);
        return root;
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // Any handle works here, because none of this shadow's methods read it.
        return 1;
    }

    @Implementation
    protected static MMKV checkProcessMode(long handle, String id, int mode) {
        return ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, handle));
    }

    private static synchronized boolean put(String key, Object value) {
        // A null value deletes the key; removeValueForKey and the null-array encoders rely on
        // this.
        if (value == null) STORE.remove(key);
        else STORE.put(key, value);
        // Writes never fail in memory, so every encode reports success.
        return true;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> T get(String key, T defaultValue, Class<T> type) {
        Object v = STORE.get(key);
        // A missing key or a value of another type gives the default. For example, a key written
        // with encodeInt and read with decodeLong returns the default, because an Integer is not a
        // Long.
        return type.isInstance(v) ? (T) v : defaultValue;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(k, d, Boolean.class); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(k, d, Integer.class); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(k, d, Long.class); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(k, d, Double.class); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return get(k, d, String.class); }
    /**
     * The array is cloned on the way in, so the caller changing its array afterwards does not
     * change the stored value.
     */
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(k, v == null ? null : v.clone()); }
    /**
     * It is cloned again on the way out, so the caller cannot change the stored copy.
     */
    @Implementation protected byte[] decodeBytes(long h, String k) { byte[] v = get(k, null, byte[].class); return v == null ? null : v.clone(); }
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(k, v == null ? null : v.clone()); }
    @Implementation protected String[] decodeStringSet(long h, String k) { String[] v = get(k, null, String[].class); return v == null ? null : v.clone(); }
    @Implementation protected void removeValueForKey(long h, String k) { put(k, null); }
    /**
     * Nothing is ever written to disk, so there is nothing to flush.
     */
    @Implementation protected void sync(boolean sync) { }
}
