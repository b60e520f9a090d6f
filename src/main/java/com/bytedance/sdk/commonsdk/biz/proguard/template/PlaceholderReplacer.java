/*
 * Replaces a string that is wholly a "${...}" placeholder with the value that a resolver computes
 * from the JSON object. The resolver is found by the WidgetManager singleton's helper from the
 * inner text. Any other input, a missing helper or resolver, or any thrown error gives back the
 * input unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.template;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;

import org.json.JSONObject;

/**
 * 占位符替换器
 */
public class PlaceholderReplacer {

    public static String replace(String placeHolder, JSONObject data) {
        if (TextUtils.isEmpty(placeHolder) || data == null) {
            return placeHolder;
        }
        try {
            if (placeHolder.startsWith("${") && placeHolder.endsWith("}")) {
                PlaceholderResolver helper = WidgetManager.getInstance().getHelper();
                if (helper == null) {
                    return placeHolder;
                }
                // Strips the "${" and "}" so that "${abc}" looks up "abc".
                String placeHolderSubStr = placeHolder.substring(2, placeHolder.length() - 1);
                PlaceholderResolver.ValueResolver resolver = helper.findResolver(placeHolderSubStr);
                if (resolver == null) {
                    return placeHolder;
                }
                return resolver.resolve(data);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return placeHolder;
        }
        return placeHolder;
    }
}
