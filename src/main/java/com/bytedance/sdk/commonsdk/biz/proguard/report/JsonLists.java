/*
 * Reads a JSON array under a key into a list of strings or of compiled regex patterns. Both
 * readers return null rather than an empty list when the key is missing, is not an array, or holds
 * an empty array. Callers can test the result with isEmpty, which treats null and size zero alike.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonLists {

    /**
     * Empty strings are skipped, so ["a", "", "b"] gives [a, b]. Any exception, including one from
     * a null json, discards the partial list and returns null.
     */
    public static List<String> getStringList(JSONObject json, String key) {
        try {
            JSONArray array = json.optJSONArray(key);
            if (array != null && array.length() > 0) {
                int size = array.length();
                List<String> list = new ArrayList<String>(size);
                for (int i = 0; i < size; i++) {
                    String val = array.getString(i);
                    if (!TextUtils.isEmpty(val)) {
                        list.add(val);
                    }
                }
                return list;
            }
        } catch (Exception e) {
            // ignore
        }

        return null;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static List<Pattern> getPatternList(JSONObject json, String key){
        try {
            JSONArray array = json.optJSONArray(key);
            if (array != null && array.length() > 0) {
                int size = array.length();
                List<Pattern> list = new ArrayList<Pattern>(size);
                for (int i = 0; i < size; i++) {
                    String val = array.getString(i);
                    if (!TextUtils.isEmpty(val)) {
                        // A single malformed pattern makes Pattern.compile throw, and the catch
                        // turns the whole result into null, not a shorter list.
                        list.add(Pattern.compile(val));
                    }
                }
                return list;
            }
        } catch (Exception e) {
            // ignore
        }

        return null;
    }
}
