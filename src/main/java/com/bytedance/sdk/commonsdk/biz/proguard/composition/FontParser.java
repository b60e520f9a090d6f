/*
 * Builds a FontFamily from one "fonts" object read key by key from a streaming JsonReader, taking
 * the family, name and style strings and the ascent as a float. Unknown keys are skipped whole, so
 * the reader stops just past the object. A missing key leaves null or 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.composition;

import android.util.JsonReader;

import com.bytedance.sdk.commonsdk.biz.proguard.model.FontFamily;

import java.io.IOException;

/**
 * Reads one entry of the composition's "fonts" list.
 */
public class FontParser {

    public static FontFamily parse(JsonReader reader) throws IOException {
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "fFamily":
                    family = reader.nextString();
                    break;
                case "fName":
                    name = reader.nextString();
                    break;
                case "fStyle":
                    style = reader.nextString();
                    break;
                case "ascent":
                    ascent = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new FontFamily(family, name, style, ascent);
    }
}
