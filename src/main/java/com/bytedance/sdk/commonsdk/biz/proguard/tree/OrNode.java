/*
 * Logical OR that evaluates right only when left is not truthy by OperatorTreeBuilder.isTruthy,
 * returning a Boolean either way.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.operators.OperatorTreeBuilder;

import java.util.Map;

import org.json.JSONObject;

public class OrNode extends BinaryNode {

    public OrNode() {
        super(Operator.DOUBLE_BAR);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return OperatorTreeBuilder.isTruthy(left.evaluate(map))
                || OperatorTreeBuilder.isTruthy(right.evaluate(map));
    }
    
    public String toString() {
        return toExpressionString();
    }

}
