/*
 * Literal node for the keywords true, false and null, matched case-insensitively and fixed at
 * construction.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.token.TokenType;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode implements ExprNode {

    public final Object value;

    /**
     * Any other text throws IllegalArgumentException; "TRUE" and "True" both become Boolean.TRUE.
     */
    public KeywordNode(String value) {
        if (value.equalsIgnoreCase("true")) {
            this.value = Boolean.TRUE;
        } else if (value.equalsIgnoreCase("false")) {
            this.value = Boolean.FALSE;
        } else if (value.equalsIgnoreCase("null")) {
            this.value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return value;
    }
    
    public String toString() {
        return "KeywordNode [keywordValue=" + value + "]";
    }
    
    @Override
    public String toExpressionString() {
        // A null value prints as NULL, the booleans as true or false.
        return value != null ? value.toString() : "NULL";
    }
    
    @Override
    public Marker getType() {
        return TokenType.CONSTANT;
    }
}
