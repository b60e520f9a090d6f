/*
 * Looks up localized text at i18n, then the locale, then the key inside the result object,
 * returning the default text whenever any level is missing or the text is empty.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 国际化
 */
public class TranslateFunction implements ScriptFunction {
    public TranslateFunction() {
    }

    @Override
    public Object run(JSONObject result, Object[] args) {

        if (args == null || args.length != 3) {
            return null;
        }
        // Arguments are key, locale and default, each stringified, so a null default comes back as
        // "null".
        String defaultText = String.valueOf(args[2]);
        String locale = String.valueOf(args[1]);
        String key = String.valueOf(args[0]);
        if (TextUtils.isEmpty(key)) {
            return defaultText;
        }
        if (result == null) {
            return defaultText;
        }
        JSONObject i18n = result.optJSONObject("i18n");
        if (i18n == null) {
            return defaultText;
        }
        JSONObject localeTexts = i18n.optJSONObject(locale);
        if (localeTexts == null) {
            return defaultText;
        }
        // optString gives an empty string for a missing key, which falls to the default.
        String text = localeTexts.optString(key);
        if (TextUtils.isEmpty(text)) {
            return defaultText;
        } else {
            return text;
        }
    }
}
