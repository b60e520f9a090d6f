/*
 * Parses one URI-style action string into an ActionBinding.Action2 with android.net.Uri, after
 * placeholders in it are filled from a JSON data object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.template.PlaceholderReplacer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 将字符串解析为 ActionBinding.Action2 对象
 */
public class ActionParser {

    /**
     * 构造 Action2，解析格式如: scheme://host?key=value
     *
     * @param config   scheme://host?key=value&nested.key2=val2
     * @param dataJson data
     */
    public static ActionBinding.Action2 parse(String config, JSONObject dataJson) {
        if (TextUtils.isEmpty(config)) return null;
        ActionBinding.Action2 action = new ActionBinding.Action2();

        // key replace
        config = PlaceholderReplacer.replace(config, dataJson);

        Uri uri = Uri.parse(config);
        if (uri == null) return null;

        action.setOrigin(config);

        if (!TextUtils.isEmpty(uri.getScheme())) {
            action.setScheme(uri.getScheme());
        }

        String name = uri.getAuthority();
        name = TextUtils.isEmpty(name) ? uri.getPath() : name;
        action.setName(name);

        action.setHost(action.getScheme() + "://" + action.getName());

        Map<String, String> params = new HashMap<>();
        Set<String> paramNames = uri.getQueryParameterNames();
        if (null != paramNames && paramNames.size() > 0) {
            Iterator<String> keys = paramNames.iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // getQueryParameter decodes the value and returns only the first value for a
                // repeated key. The decoded value then goes through placeholder replacement a
                // second time.
                String value = uri.getQueryParameter(key);
                params.put(key, PlaceholderReplacer.replace(value, dataJson));
            }
        }
        action.setParams(params);

        return action;
    }

}
