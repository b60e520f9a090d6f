/*
 * Builds a Character from one "chars" object, reading its keys one at a time from a streaming
 * JsonReader. It takes the first char of "ch", the "size" and "w" numbers, and the "style" and
 * "fFamily" names. Keys it does not know, "data" among them, are skipped whole, so the reader ends
 * just past the object and the caller's list loop can go on. A key missing from the object keeps
 * its default of 0 or null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.composition;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.sdk.commonsdk.biz.proguard.model.Character;

import java.io.IOException;

/**
 * Reads one entry of the composition's "chars" list. Its outline ("data") is not kept: text is
 * drawn with the platform's fonts.
 */
public class CharacterParser {

    public static Character parse(JsonReader reader, LottieComposition composition)
            throws IOException {
        char character = '\0';
        double size = 0;
        double width = 0;
        String style = null;
        String fontFamily = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "ch":
                    String ch = reader.nextString();
                    // An empty "ch" leaves the char as '\0'; a longer string keeps only its first
                    // char.
                    if (!ch.isEmpty()) {
                        character = ch.charAt(0);
                    }
                    break;
                case "size":
                    size = reader.nextDouble();
                    break;
                case "w":
                    width = reader.nextDouble();
                    break;
                case "style":
                    style = reader.nextString();
                    break;
                case "fFamily":
                    fontFamily = reader.nextString();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new Character(character, size, width, style, fontFamily);
    }
}
