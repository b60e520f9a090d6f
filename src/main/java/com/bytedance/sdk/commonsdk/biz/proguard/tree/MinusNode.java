/*
 * Subtraction node: evaluates left, then right only if left is non-null; a null on either side
 * yields null, otherwise both are cast to Number and MinusOperator subtracts.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.comparison.MinusOperator;

import java.util.Map;

import org.json.JSONObject;

public class MinusNode extends BinaryNode {

    public MinusNode() {
        super(Operator.MINUS);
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
        return MinusOperator.subtract((Number) l, (Number) r);
    }

}
