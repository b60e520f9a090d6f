/*
 * Inequality node giving the exact negation of EqualNode's results: both sides are always
 * evaluated and null is compared as a value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.comparison.EqualOperator;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {

    public NotEqualNode() {
        super(Operator.NOT_EQ);
    }

    public Object evaluate(Map<String, JSONObject> map) {
        Object l = left.evaluate(map);
        Object r = right.evaluate(map);
        // Two nulls are not unequal, one null alone is. Numbers go through EqualOperator since
        // equals would treat Integer 1 and Long 1 as different; other types use equals.
        if (l == null && r == null) {
            return Boolean.FALSE;
        } else if (l == null && r != null) {
            return Boolean.TRUE;
        } else if (l != null && r == null) {
            return Boolean.TRUE;
        }
        if (l instanceof Number && r instanceof Number) {
            return !EqualOperator.isEqual((Number) l, (Number) r);
        }
        return !l.equals(r);
    }
}
