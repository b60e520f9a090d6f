/*
 * Expression-tree node contract: evaluate against named JSON contexts, print back as expression
 * text, and report a token kind.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.node;

import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;

import java.util.Map;

import org.json.JSONObject;

public interface ExprNode {
    Object evaluate(Map<String, JSONObject> map);

    String toExpressionString();
    
    Marker getType();
}
