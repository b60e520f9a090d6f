package com.bytedance.sdk.commonsdk.biz.proguard.model;

/**
 * A glyph of a font of a Lottie composition ("chars" entry). Characters are told apart by letter,
 * font family and style, which is what {@link #hashCode()} combines.
 */
public class Character {
    public final char character;
    public final double size;
    public final double width;
    public final String style;
    public final String fontFamily;

    public Character(char character, double size, double width, String style, String fontFamily) {
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    public static int hashFor(char character, String fontFamily, String style) {
        int result = character;
        result = 31 * result + (fontFamily == null ? 0 : fontFamily.hashCode());
        result = 31 * result + (style == null ? 0 : style.hashCode());
        return result;
    }

    @Override
    public int hashCode() {
        return hashFor(character, fontFamily, style);
    }
}
