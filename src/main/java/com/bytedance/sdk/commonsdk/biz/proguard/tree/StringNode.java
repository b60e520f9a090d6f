/*
 * String literal node: evaluates to its stored text unchanged and prints that text wrapped in
 * single quotes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.token.TokenType;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

import java.util.Map;

import org.json.JSONObject;

public class StringNode implements ExprNode {

    public final String value;

    public StringNode(String value) {
        this.value = value;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return value;
    }

    public String toString() {
        return toExpressionString();
    }
    
    @Override
    public String toExpressionString() {
        // Example: value abc prints as 'abc', while evaluate returns abc without quotes.
        return "'" + value + "'";
    }
    
    @Override
    public Marker getType() {
        return TokenType.STRING;
    }
    
}
