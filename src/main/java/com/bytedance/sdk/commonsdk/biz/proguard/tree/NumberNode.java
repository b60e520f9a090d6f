/*
 * Numeric literal node that parses its text once in the constructor and returns that same Number
 * on every evaluation.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.token.TokenType;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

import java.util.Map;

import org.json.JSONObject;

public class NumberNode implements ExprNode {

    public Number value;

    public NumberNode(String value) {
        // Without a dot the text becomes Integer, or Long when it overflows int: "5" gives Integer
        // 5, "3000000000" gives Long. Text Long cannot parse throws NumberFormatException.
        if (value.indexOf('.') < 0) {
            try {
                this.value = Integer.valueOf(value);
            } catch (NumberFormatException e) {
                this.value = Long.valueOf(value);
            }
        } else {
            // With a dot it becomes Float, switched to Double only when the Float is infinite, as
            // with "1.0e40".
            this.value = Float.valueOf(value);
            if (Float.isInfinite(this.value.floatValue())) {
                this.value = Double.valueOf(value);
            }
        }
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
        return value.toString();
    }

    @Override
    public Marker getType() {
        return TokenType.NUMBER;
    }

}
