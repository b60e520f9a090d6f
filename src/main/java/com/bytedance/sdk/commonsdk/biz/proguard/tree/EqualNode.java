/*
 * Equality node that always evaluates both sides and treats null as a comparable value rather than
 * propagating it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.comparison.EqualOperator;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode extends BinaryNode {

    public EqualNode() {
        super(Operator.EQ);
    }

    public Object evaluate(Map<String, JSONObject> map) {
        Object l = left.evaluate(map);
        Object r = right.evaluate(map);
        // Two nulls are equal and exactly one null is unequal. Numbers go through EqualOperator
        // because equals would call Integer 1 and Long 1 different; other types use equals.
        if (l == null && r == null) {
            return Boolean.TRUE;
        } else if (l == null && r != null) {
            return Boolean.FALSE;
        } else if (l != null && r == null) {
            return Boolean.FALSE;
        }
        if (l instanceof Number && r instanceof Number) {
            return EqualOperator.isEqual((Number) l, (Number) r);
        }
        return l.equals(r);
    }
}
