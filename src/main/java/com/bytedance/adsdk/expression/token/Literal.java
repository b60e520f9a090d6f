/*
 * Maps the words true, false and null, in any letter case, to enum constants through a lookup
 * table built once when the class loads.
 */
package com.bytedance.adsdk.expression.token;

import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;

import java.util.HashMap;
import java.util.Map;

public enum Literal implements Marker {
    TRUE,
    FALSE,
    NULL;

    private static final Map<String, Literal> sLookup = new HashMap<>(128);
    static {
        for (Literal item : Literal.values()) {
            sLookup.put(item.name().toLowerCase(), item);
        }
    }

    /**
     * Lowercases the name and looks it up, so "TRUE" and "True" both give TRUE; unknown words give
     * null, and a null name throws NullPointerException.
     */
    public static Literal fromName(String name) {
        return sLookup.get(name.toLowerCase());
    }
}
