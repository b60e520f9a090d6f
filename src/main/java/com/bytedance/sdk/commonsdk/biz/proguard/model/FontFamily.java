/*
 * Holds one font entry of a Lottie composition in fields that are set once by the constructor and
 * never change; getName returns the name field, not the family.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model;

/**
 * A font of a Lottie composition ("fonts" list entry).
 */
public class FontFamily {
    public final String family;
    public final String name;
    public final String style;
    public final float ascent;

    public FontFamily(String family, String name, String style, float ascent) {
        this.family = family;
        this.name = name;
        this.style = style;
        this.ascent = ascent;
    }

    public String getName() {
        return name;
    }
}
