/*
 * Division node: evaluates left, then right only if left is non-null, returns null when either is
 * null, and otherwise casts both to Number and delegates to DivideOperator.divide.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.comparison.DivideOperator;

import java.util.Map;

import org.json.JSONObject;

public class DivideNode extends BinaryNode {

    public DivideNode() {
        super(Operator.DIVISION);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        Object l = left.evaluate(map);
        if (l == null) {
            return null;
        }
        Object r = right.evaluate(map);
        if (r == null) {
            return null;
        }
        return DivideOperator.divide((Number) l, (Number) r);
    }
}
