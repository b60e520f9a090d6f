/*
 * Turns colour text into ARGB ints and linear-gradient text into colours, stop positions and a
 * GradientDrawable orientation. parseColorOrDefault accepts "transparent", #rgb, #rrggbb,
 * #aarrggbb and rgba(r,g,b,a). parseGradient splits the gradient body into a direction and stops
 * ending in '%', parsing each stop's colour with parseColor and its position as a fraction.
 * Gradient parsing catches every error and returns null, while colour parsing lets malformed text
 * throw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;

public class ColorUtils {
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            Log.e("ColorUtils", "alpha must be between 0 and 255. ");
            alpha = 255;
        }
        // Only the top byte is replaced: withAlpha(0xFF336699, 128) gives 0x80336699. An
        // out-of-range alpha is logged and treated as 255, so the colour becomes opaque.
        int colorWithAlpha = (alpha << 24) | (color & 0x00ffffff);
        return colorWithAlpha;
    }

    public static int parseColor(String colorTxt) {
        return parseColorOrDefault(colorTxt, Color.BLACK);
    }

    /**
     * Counts exact matches of one character; parseGradient uses it to count '%' signs, one per
     * gradient stop.
     */
    public static int countChar(String str, char toCount) {
        if (TextUtils.isEmpty(str)) return 0;
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            int symbol = str.charAt(i);
            if (symbol == toCount) count++;
        }
        return count;
    }

    public static int parseColorOrDefault(String colorTxt, int defaultColor) {
        // Only null or empty text gets defaultColor; text in no known form reaches the last branch
        // and becomes black instead.
        if (TextUtils.isEmpty(colorTxt)) return defaultColor;
        int color = defaultColor;
        if (colorTxt.equals("transparent")) {
            return Color.TRANSPARENT;
        } else if (colorTxt.charAt(0) == '#' && colorTxt.length() == 4) { // #f00
            StringBuilder colorTxtBuilder = new StringBuilder("#");
            char[] chars = colorTxt.toCharArray();
            for (int i = 1; i < chars.length; i++) {
                char aChar = chars[i];
                colorTxtBuilder.append(aChar).append(aChar);
            }
            colorTxt = colorTxtBuilder.toString();
            color = Color.parseColor(colorTxt);
        } else if (colorTxt.charAt(0) == '#' && colorTxt.length() == 7) { // #ff0000
            color = Color.parseColor(colorTxt);
        } else if (colorTxt.charAt(0) == '#' && colorTxt.length() == 9) { // #ffff0000
            color = Color.parseColor(colorTxt);
        } else if (colorTxt.startsWith("rgba")) {
            // Only the text between the first '(' and the first ')' is used, and it must split
            // into exactly four parts or the default is returned. r, g and b are truncated to int
            // and alpha is scaled from 0–1 to 0–255 with rounding: rgba(255,0,0,0.5) gives alpha
            // 128, so 0x80FF0000.
            String argbTxt = colorTxt.substring(colorTxt.indexOf("(") + 1, colorTxt.indexOf(")"));
            String[] splitArr = argbTxt.split(",");
            if (splitArr == null || splitArr.length != 4) return color;
            float r = Float.parseFloat(splitArr[0]), g = Float.parseFloat(splitArr[1]), b = Float.parseFloat(splitArr[2]);
            float a = Float.parseFloat(splitArr[3]);
            color = (0 << 24) | ((int) (a * 255 + 0.5f) << 24) | ((int) r << 16) | ((int) g << 8) | (int) b;
        } else {
            color = Color.BLACK;
        }
        return color;
    }

    /**
     * 是否是渐变色
     */
    public static boolean isLinearGradient(String colorTxt) {
        // Only a "linear-gradient" prefix counts; leading spaces or any other gradient kind return
        // false.
        if (TextUtils.isEmpty(colorTxt)) return false;
        if (colorTxt.startsWith("linear-gradient")) return true;
        return false;
    }

    /**
     * colors[i] pairs with positions[i]; each position is a fraction of the gradient length, 0 for
     * 0% up to 1 for 100%.
     */
    public static class GradientData {
        public int[] colors;
        public float[] positions;
        public GradientDrawable.Orientation orientation;
    }

    public static GradientDrawable.Orientation parseGradientOrientation(String direction) {
        GradientDrawable.Orientation orientation;
        try {
            // The direction must be whole degrees, with or without a trailing "deg": "90deg"
            // becomes 90. Only 45, 90, 135, 180 and 270 have their own orientation; any other
            // number, including 0, gives BOTTOM_TOP, and text that does not parse, or null, gives
            // LEFT_RIGHT.
            int angle = direction.contains("deg") ? Integer.parseInt(direction.substring(0, direction.length() - 3).trim()) : Integer.parseInt(direction);
            if (angle == 90) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            } else if (angle == 180) {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            } else if (angle == 270) {
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
            } else if (angle == 135) {
                orientation = GradientDrawable.Orientation.TL_BR;
            } else if (angle == 45) {
                orientation = GradientDrawable.Orientation.BL_TR;
            } else {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
            }
        } catch (Exception e) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        }
        return orientation;
    }

    public static GradientData parseGradient(String colorTxt) {
        try {
            if (TextUtils.isEmpty(colorTxt)) return null;
            // The body runs from the first '(' to the last ')', so inner rgba(...) parentheses
            // stay inside it: linear-gradient(90deg, #ff0000 0%, rgba(0,0,255,1) 100%) gives
            // "90deg, #ff0000 0%, rgba(0,0,255,1) 100%".
            String data = colorTxt.substring(colorTxt.indexOf("(") + 1, colorTxt.lastIndexOf(")"));
            if (TextUtils.isEmpty(data)) return null;

            // The stop count is the number of '%' signs, and everything before the first comma is
            // the direction.
            int gradientCount = countChar(data, '%');
            int indexOf = data.indexOf(",");
            String direction = data.substring(0, indexOf);
            GradientData gradientData = new GradientData();
            gradientData.orientation = parseGradientOrientation(direction);
            data = data.substring(indexOf + 1);

            int[] colors = new int[gradientCount];
            float[] positions = new float[gradientCount];

            for (int i = 0; i < gradientCount; i++) {
                // Each pass takes the text up to and including the next '%': "#ff0000 0%" splits
                // at the first space, and an rgba stop splits just after its ')'; the number
                // between that point and '%' is divided by 100.
                int endIndex = data.indexOf("%");
                String subStr = data.substring(0, endIndex + 1).trim();
                int spaceIndex;
                if (subStr.contains("rgba")) {
                    spaceIndex = subStr.indexOf(")");
                } else {
                    spaceIndex = subStr.indexOf(" ");
                }
                String colorStr = subStr.substring(0, spaceIndex + 1).trim();
                int color = ColorUtils.parseColor(colorStr);
                colors[i] = color;

                String positionStr = subStr.substring(spaceIndex + 1, subStr.indexOf("%")).trim();
                float position = ValueParser.parseFloat(positionStr, 0) / 100f;
                positions[i] = position;

                // Skips the '%' and the comma after it; if nothing follows, the loop ends early.
                if (data.length() <= endIndex + 2) break;
                data = data.substring(endIndex + 1 + 1);
            }

            // Fewer than two stops returns null, so a gradient with one stop is rejected.
            if (colors.length < 2) return null;
            gradientData.colors = colors;
            gradientData.positions = positions;
            return gradientData;
        } catch (Throwable e) {
            // ignored
        }
        return null;
    }

}
