/*
 * Greater-than node: evaluates left, then right only if left is non-null; a null on either side
 * yields null, otherwise GreaterThanOperator compares left as-is with right cast to Number.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.comparison.GreaterThanOperator;

import java.util.Map;

import org.json.JSONObject;

public class GreaterThanNode extends BinaryNode {

    public GreaterThanNode() {
        super(Operator.GT);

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
        return GreaterThanOperator.greaterThan(l, (Number) r);
    }

}
