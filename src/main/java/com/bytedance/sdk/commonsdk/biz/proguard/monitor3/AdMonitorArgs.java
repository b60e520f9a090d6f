/*
 * Packs the reporting parameters of one ad event into a JSON object with top-level keys pid,
 * nameSpace, macroArgs and utArgs. ArgsBuilder collects values through chained setters, and
 * build() hands it to the constructor, which copies each field through the static getters. An
 * instance can also be parsed back from a JSON string and read through the same keys.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告上报参数信息配置，用以构造 macroArgs 及 utArgs 数据
 *
 */
public class AdMonitorArgs extends JSONObject {

    public AdMonitorArgs(ArgsBuilder builder) {
        // JSONObject.put removes the key when the value is null, so a builder field left unset
        // leaves no entry at all. A JSONException is printed and swallowed, so construction never
        // throws but can leave the object partly filled.
        try {
            this.put("pid", ArgsBuilder.getPid(builder));
            this.put("nameSpace", ArgsBuilder.getNameSpace(builder));
            this.put("macroArgs", ArgsBuilder.getMacroArgs(builder));
            this.put("utArgs", ArgsBuilder.getUtArgs(builder));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getUtArgs() {
        // optJSONObject returns null when the key is absent or holds something other than an
        // object, so callers must check for null.
        return this.optJSONObject("utArgs");
    }

    public JSONObject getMacroArgs() {
        return this.optJSONObject("macroArgs");
    }

    public AdMonitorArgs(String json) throws JSONException {
        // Any JSON text is accepted. utArgs and macroArgs are readable through the getters only if
        // they are stored as nested objects.
        super(json);
    }

    /**
     * Point Args Builder
     *
     */
    public static class ArgsBuilder {

        public JSONObject utArgs;

        public JSONObject macroArgs;

        public String nameSpace;

        public String pid;

        /**
         * 设置pid
         *
         * @param pid pid
         */
        public ArgsBuilder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        /**
         * 设置nameSpace
         */
        public ArgsBuilder setNameSpace(String nameSpace) {
            this.nameSpace = nameSpace;
            return this;
        }

        public ArgsBuilder setUtArgs(JSONObject utArgs) {
            this.utArgs = utArgs;
            return this;
        }

        /**
         * 构造出AdMonitorArgs
         *
         * @return AdMonitorArgs
         */
        public AdMonitorArgs build() {
            return new AdMonitorArgs(this);
        }

        public static String getPid(ArgsBuilder builder) {
            return builder.pid;
        }

        public static JSONObject getMacroArgs(ArgsBuilder builder) {
            return builder.macroArgs;
        }

        public static String getNameSpace(ArgsBuilder builder) {
            return builder.nameSpace;
        }

        public static JSONObject getUtArgs(ArgsBuilder builder) {
            return builder.utArgs;
        }
    }
}
