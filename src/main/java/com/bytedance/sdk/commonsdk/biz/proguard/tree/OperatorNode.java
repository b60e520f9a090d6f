/*
 * Placeholder node for a bare operator token: prints the operator's symbol and reports the
 * operator itself as its type, but cannot be evaluated.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

import java.util.Map;

import org.json.JSONObject;

public class OperatorNode implements ExprNode {

    public final Operator operator;

    public OperatorNode(Operator operator) {
        this.operator = operator;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        // Throws UnsupportedOperationException, so a tree can only be evaluated once no such node
        // remains in it.
        throw new UnsupportedOperationException();
    }
    
    public String toString() {
        return toExpressionString();
    }
    
    @Override
    public String toExpressionString() {
        return this.operator.getSymbol();
    }

    @Override
    public Marker getType() {
        return operator;
    }
}
