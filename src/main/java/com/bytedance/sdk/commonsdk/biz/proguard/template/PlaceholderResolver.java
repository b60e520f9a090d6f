/*
 * Finds a value resolver for a placeholder's inner text; each resolver computes a value from JSON
 * data.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.template;

import org.json.JSONObject;

/**
 * ${XXXX} 占位符解析
 */
public interface PlaceholderResolver {

    ValueResolver findResolver(String str);

    interface ValueResolver {

        <T> T resolve(JSONObject data);

    }
}
