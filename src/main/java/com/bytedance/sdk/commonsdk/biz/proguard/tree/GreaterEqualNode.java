/*
 * Greater-or-equal node: a null on either side yields null, right being evaluated only after a
 * non-null left; otherwise the result negates LessThanOperator.lessThan on left and right cast to
 * Number.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.comparison.LessThanOperator;

import java.util.Map;

import org.json.JSONObject;

public class GreaterEqualNode extends BinaryNode {

    public GreaterEqualNode() {
        super(Operator.GT_EQ);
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
        return !(Boolean) LessThanOperator.lessThan(l, (Number) r);
    }
}
