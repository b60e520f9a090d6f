/*
 * Evaluates a ternary expression node: evaluate tests the condition child's value with
 * OperatorTreeBuilder.isTruthy and then returns the value of just one of the other two children. A
 * tree builder attaches the three operands through the setters, and all three must be set before
 * evaluate or toExpressionString is called.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.token.TokenType;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ParentNode;
import com.bytedance.sdk.commonsdk.biz.proguard.operators.OperatorTreeBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * The ternary a ? b : c. Only the branch that the condition picks is evaluated.
 */
public class ConditionalNode implements ParentNode {

    /**
     * Condition operand; its truthiness picks the branch.
     */
    public ExprNode left;

    /**
     * Result when the condition is truthy.
     */
    public ExprNode right;

    /**
     * Result when the condition is not truthy.
     */
    public ExprNode third;

    @Override
    public void setLeft(ExprNode left) {
        this.left = left;
    }

    @Override
    public void setRight(ExprNode right) {
        this.right = right;
    }

    @Override
    public void setThird(ExprNode third) {
        this.third = third;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        if (OperatorTreeBuilder.isTruthy(left.evaluate(map))) {
            return right.evaluate(map);
        }
        return third.evaluate(map);
    }

    @Override
    public String toExpressionString() {
        // Rebuilds the text with no spaces or brackets, so a, b, c give a?b:c and a nested ternary
        // is not bracketed.
        return left.toExpressionString() + "?" + right.toExpressionString() + ":" + third.toExpressionString();
    }

    @Override
    public Marker getType() {
        return TokenType.OPERATOR_RESULT;
    }

    public String toString() {
        return toExpressionString();
    }
}
