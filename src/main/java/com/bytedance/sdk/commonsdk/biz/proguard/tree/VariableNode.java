/*
 * Resolves a dotted path such as a.b[1].c inside the map's "default_key" JSON object. evaluate
 * passes the path to resolvePath, which splits it on dots and hands the segments to
 * resolveSegments; that walks one segment per recursive call, descending into nested JSONObjects
 * or strings that parse as JSON. A JSONObject.NULL found at the end becomes Java null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import android.text.TextUtils;

import com.bytedance.adsdk.expression.token.TokenType;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 变量节点
 */

public class VariableNode implements ExprNode {

    /**
     * 变量名称
     */
    public final String literals;

    public VariableNode(String literals) {
        this.literals = literals;
    }

    /**
     * 变量绑定方法
     */
    public final Object resolveSegments(String[] segments, int index, JSONObject context) {
        // Null or empty segments, an index past the last segment, or a null context all give null.
        if (segments != null && segments.length > 0 && index < segments.length && context != null) {
            Object currentObject = null;
            String segment = segments[index];
            int left = segment.indexOf("[");
            int end = segment.indexOf("]");
            // 数组下标访问，例如  a[1]
            if (left >= 0 && end >= 0 && left <= end) {
                String field = segment.substring(0, left);
                String indexStr = segment.substring(left + 1, end);
                int arrayI = 0;
                try {
                    arrayI = Integer.parseInt(indexStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return null;
                }
                Object f = context.opt(field);
                if (f instanceof JSONArray) {
                    currentObject = ((JSONArray) f).opt(arrayI);
                }

            } else {
                currentObject = context.opt(segment);
            }
            // The last segment returns whatever was found, possibly JSONObject.NULL, a primitive
            // or a container.
            if (index == segments.length - 1) {
                return currentObject;
            } else if (currentObject instanceof String) {
                try {
                    JSONObject currentJSONObject = new JSONObject((String) currentObject);
                    return resolveSegments(segments, index + 1, currentJSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;

            } else if (currentObject instanceof JSONObject) {
                JSONObject currentJSONObject = (JSONObject) currentObject;
                return resolveSegments(segments, index + 1, currentJSONObject);
            }
            // Any other intermediate value, such as a number or a JSONArray reached without an
            // index, stops the walk with null.
            return null;
        } else {
            return null;
        }
    }

    public Object resolvePath(String path, JSONObject jsonObject) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Example: "user.tags[0]" splits into user and tags[0]; the regex escape is needed because
        // a bare dot matches any character.
        return resolveSegments(path.split("\\."), 0, jsonObject);
    }

    public Object evaluate(Map<String, JSONObject> values) {
        // A null or empty map gives null before any lookup.
        if (values == null || values.size() <= 0) {
            return null;
        }
        Object result = resolvePath(this.literals, values.get("default_key"));

        if (result == JSONObject.NULL) {
            return null;
        }
        return result;
    }

    public String toString() {
        return "VariableNode [literals=" + this.literals + "]";
    }

    @Override
    public String toExpressionString() {
        return this.literals;
    }

    @Override
    public Marker getType() {
        return TokenType.VARIABLE;
    }
}
