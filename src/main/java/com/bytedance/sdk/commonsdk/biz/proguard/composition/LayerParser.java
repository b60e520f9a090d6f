/*
 * Turns one layer object of a Lottie composition's JSON into a Layer, reading it key by key with a
 * streaming JsonReader and skipping unknown keys. The "ks" transform goes through parseTransform,
 * which reads each part with parseValue into float-array keyframes. It then converts them: anchor
 * and position into scaled points, scale into points in percent, and rotation and opacity into
 * single numbers. parseValue handles the three shapes of "k" and uses readValue and readNumbers to
 * pull numbers out of arrays. Each method leaves the reader just past the value it handles, which
 * its caller needs to keep walking the enclosing object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.composition;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation.Keyframe;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.FloatKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.IntegerKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.PointKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.TransformKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one entry of a "layers" list. Solid sizes, anchor points and positions are turned from
 * dp into pixels, like the composition's own size.
 */
public class LayerParser {

    public static Layer parse(JsonReader reader, LottieComposition composition) throws IOException {
        // Read once and applied to the solid sizes here and, through parseTransform, to the anchor
        // and position keyframes.
        float scale = Utils.getScale();
        String name = null;
        // An id or parent that is absent from the JSON stays -1.
        long id = -1;
        Layer.LayerType type = Layer.LayerType.UNKNOWN;
        long parentId = -1;
        String refId = null;
        int solidWidth = 0;
        int solidHeight = 0;
        int solidColor = Color.TRANSPARENT;
        float inFrame = 0;
        float outFrame = 0;
        TransformKeyframeAnimation transform = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "ind":
                    id = reader.nextInt();
                    break;
                case "ty":
                    int ty = reader.nextInt();
                    // Codes map by ordinal: a code from 0 up to one below UNKNOWN's ordinal picks
                    // that LayerType, so the enum's order must match the format's codes with
                    // UNKNOWN after them. Any other code keeps UNKNOWN and adds a warning.
                    if (ty >= 0 && ty < Layer.LayerType.UNKNOWN.ordinal()) {
                        type = Layer.LayerType.values()[ty];
                    } else {
                        composition.addWarning("Unknown layer type " + ty);
                    }
                    break;
                case "parent":
                    parentId = reader.nextInt();
                    break;
                case "refId":
                    refId = reader.nextString();
                    break;
                case "sw":
                    // The float product is truncated: 101 dp at scale 1.5 is 151.5, stored as 151
                    // pixels.
                    solidWidth = (int) (reader.nextInt() * scale);
                    break;
                case "sh":
                    solidHeight = (int) (reader.nextInt() * scale);
                    break;
                case "sc":
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and that exception propagates out of parse.
                    solidColor = Color.parseColor(reader.nextString());
                    break;
                case "ip":
                    inFrame = (float) reader.nextDouble();
                    break;
                case "op":
                    outFrame = (float) reader.nextDouble();
                    break;
                case "ks":
                    // Without "ks" the layer keeps a null transform.
                    transform = parseTransform(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new Layer(name, id, type, parentId, refId, solidWidth, solidHeight, solidColor,
                inFrame, outFrame, transform);
    }

    public static TransformKeyframeAnimation parseTransform(JsonReader reader, float scale)
            throws IOException {
        PointKeyframeAnimation anchor = null;
        PointKeyframeAnimation position = null;
        PointKeyframeAnimation scaleAnimation = null;
        FloatKeyframeAnimation rotation = null;
        IntegerKeyframeAnimation opacity = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // Every key's value is read as an animatable object before the key is looked at, so
            // keys that are then ignored are still consumed.
            List<Keyframe<float[]>> keyframes = parseValue(reader);
            // A part without keyframes (a form this parser does not read) is left out.
            if (keyframes.isEmpty()) {
                continue;
            }
            switch (key) {
                case "a":
                    // Anchor and position are scaled like other sizes; a later duplicate key
                    // replaces the earlier animation.
                    anchor = new PointKeyframeAnimation(toPoints(keyframes, scale));
                    break;
                case "p":
                    position = new PointKeyframeAnimation(toPoints(keyframes, scale));
                    break;
                case "s":
                    // Scale stays in percent with factor 1, since TransformKeyframeAnimation
                    // divides it by 100.
                    scaleAnimation = new PointKeyframeAnimation(toPoints(keyframes, 1f));
                    break;
                case "r":
                    List<Keyframe<Float>> angles = new ArrayList<>();
                    for (Keyframe<float[]> keyframe : keyframes) {
                        // Rotation keeps only the first number of each keyframe value.
                        angles.add(new Keyframe<>(keyframe.frame, keyframe.value[0]));
                    }
                    rotation = new FloatKeyframeAnimation(angles);
                    break;
                case "o":
                    List<Keyframe<Integer>> alphas = new ArrayList<>();
                    for (Keyframe<float[]> keyframe : keyframes) {
                        // Opacity is rounded to an int: 49.6 becomes 50.
                        alphas.add(new Keyframe<>(keyframe.frame, Math.round(keyframe.value[0])));
                    }
                    opacity = new IntegerKeyframeAnimation(alphas);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        return new TransformKeyframeAnimation(anchor, position, scaleAnimation, rotation, opacity);
    }

    /**
     * Reads an animatable value {"k": ...}: a number or an array of numbers for a value that
     * stays, else an array of keyframes {"t": frame, "s": value}, where a keyframe without "s"
     * takes the "e" (end value) of the keyframe before it.
     */
    public static List<Keyframe<float[]>> parseValue(JsonReader reader) throws IOException {
        List<Keyframe<float[]>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (!reader.nextName().equals("k")) {
                reader.skipValue();
                continue;
            }
            // A bare number is a static value: one keyframe at frame 0 holding a one-element
            // array.
            if (reader.peek() == JsonToken.NUMBER) {
                keyframes.add(new Keyframe<>(0f, new float[]{(float) reader.nextDouble()}));
                continue;
            }
            reader.beginArray();
            // An array that starts with a number is a static vector, such as [10, 20]. readNumbers
            // closes that array, which is why this branch skips the endArray below. An empty array
            // falls through, adds nothing and is closed below.
            if (reader.hasNext() && reader.peek() == JsonToken.NUMBER) {
                keyframes.add(new Keyframe<>(0f, readNumbers(reader)));
                continue;
            }
            // End value of the previous keyframe, used when the next one has no "s".
            float[] previousEnd = null;
            while (reader.hasNext()) {
                // A keyframe without "t" is placed at frame 0.
                float frame = 0;
                float[] start = null;
                float[] end = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "t":
                            frame = (float) reader.nextDouble();
                            break;
                        case "s":
                            start = readValue(reader);
                            break;
                        case "e":
                            end = readValue(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Example: [{t:0, s:[0], e:[100]}, {t:30}] yields keyframes 0 → [0] and 30 →
                // [100].
                if (start == null) {
                    start = previousEnd;
                }
                // A keyframe with neither its own "s" nor a previous "e", such as a first keyframe
                // without "s", is dropped.
                if (start != null) {
                    keyframes.add(new Keyframe<>(frame, start));
                }
                // Replaced on every keyframe, even with null, so only the keyframe directly before
                // counts.
                previousEnd = end;
            }
            reader.endArray();
        }
        reader.endObject();
        return keyframes;
    }

    private static float[] readValue(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NUMBER) {
            return new float[]{(float) reader.nextDouble()};
        }
        reader.beginArray();
        return readNumbers(reader);
    }

    /**
     * Reads the numbers left in an opened array, and closes it.
     */
    private static float[] readNumbers(JsonReader reader) throws IOException {
        List<Float> numbers = new ArrayList<>();
        while (reader.hasNext()) {
            numbers.add((float) reader.nextDouble());
        }
        reader.endArray();
        // Copies into a primitive array; an empty JSON array gives a zero-length one.
        float[] values = new float[numbers.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = numbers.get(i);
        }
        return values;
    }

    private static List<Keyframe<PointF>> toPoints(List<Keyframe<float[]>> keyframes, float scale) {
        List<Keyframe<PointF>> points = new ArrayList<>();
        for (Keyframe<float[]> keyframe : keyframes) {
            float[] v = keyframe.value;
            // A missing x is 0 and a missing y repeats x: with scale 2, [10, 20] gives (20, 40)
            // and [50] gives (100, 100).
            float x = v.length > 0 ? v[0] : 0f;
            float y = v.length > 1 ? v[1] : x;
            points.add(new Keyframe<>(keyframe.frame, new PointF(x * scale, y * scale)));
        }
        return points;
    }
}
