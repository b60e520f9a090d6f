/*
 * Evaluates the plus operator: left is evaluated first, and a null there returns null without
 * evaluating right; a null right also returns null. A String on either side gives concatenation,
 * otherwise both are cast to Number and summed by AddOperator.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.comparison.AddOperator;

import java.util.Map;

import org.json.JSONObject;

public class AddNode extends BinaryNode {

    public AddNode() {
        super(Operator.PLUS);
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
        // 任一操作数为字符串时做字符串拼接
        if (l instanceof String || r instanceof String) {
            // The per-thread builder is reused across calls, so it is emptied after use; without
            // setLength(0) the next call would prepend old text. Example: 1 and "a" give "1a".
            StringBuilder sb = stringBuilderPool.get();
            sb.append(l).append(r);
            String st = sb.toString();
            sb.setLength(0);
            return st;
        } else {
            return AddOperator.add((Number) l, (Number) r);
        }
    }

    /**
     * One StringBuilder per thread, so concurrent evaluations never share a buffer.
     */
    public final static ThreadLocal<StringBuilder> stringBuilderPool = new ThreadLocal<StringBuilder>() {
        public StringBuilder newBuilder() {
            return new StringBuilder();
        }

        @Override
        public StringBuilder initialValue() {
            return newBuilder();
        }
    };
}
