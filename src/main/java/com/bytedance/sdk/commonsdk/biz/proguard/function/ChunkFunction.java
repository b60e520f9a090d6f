/*
 * Splits a JSON array, given as its text, into consecutive groups of a given size, and returns a
 * new array of objects that each hold one group under the $chunk key.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据给定的数量拆分
 */
public class ChunkFunction implements ScriptFunction {
    /**
     * 拆分后每组数据在结果对象中的键
     */
    private static final String CHUNK_KEY = "$chunk";

    @Override
    public Object run(JSONObject result, Object[] args) {
        if (args == null || args.length != 2) {
            return null;
        }
        // Both a JSONArray and its text work, since the value is stringified and reparsed;
        // unparseable text or a non-integer size ends in the catch with an empty result.
        String string = String.valueOf(args[0]);
        JSONArray newJsonArray = new JSONArray();
        try {
            JSONArray array = new JSONArray(string);
            String chunkParams = String.valueOf(args[1]);
            int chunkNum = Integer.parseInt(chunkParams);
            // A size below 1 would never advance the cursor.
            if (chunkNum <= 0) {
                return newJsonArray;
            }
            int arrayCursor = 0;
            while (true) {
                if (arrayCursor >= array.length()) {
                    break;
                }
                JSONObject newItem = new JSONObject();
                JSONArray chunk = new JSONArray();
                for (int fillIndex = 0; fillIndex < chunkNum; fillIndex++) {
                    if (arrayCursor + fillIndex < array.length()) {
                        // optJSONObject reads any element that is not a JSON object as null.
                        chunk.put(array.optJSONObject(arrayCursor + fillIndex));
                    } else {
                        break;
                    }
                }
                newItem.put(CHUNK_KEY, chunk);
                newJsonArray.put(newItem);
                // The last group may be short: 5 items with size 2 give index groups 0-1, 2-3 and
                // 4.
                arrayCursor += chunkNum;
            }
        } catch (Throwable e) {
            // 出错时返回已拆分的部分
        }
        return newJsonArray;
    }
}
