/*
 * Base for two-operand nodes: holds the operator and both children, reports OPERATOR_RESULT as its
 * type, and prints as left text, operator symbol, then right text with no spaces or parentheses.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.adsdk.expression.token.TokenType;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

public abstract class BinaryNode implements ExprNode {
    
    public Operator operator;

    public ExprNode left;

    public ExprNode right;

    public BinaryNode(Operator operator) {
        this.operator = operator;
    }

    /**
     * Both children must be set before evaluating or printing, since those paths dereference them
     * directly.
     */
    public void setLeft(ExprNode left) {
        this.left = left;
    }

    public void setRight(ExprNode right) {
        this.right = right;
    }
    
    @Override
    public Marker getType() {
        return TokenType.OPERATOR_RESULT;
    }
    
    @Override
    public String toString() {
        return toExpressionString();
    }
    
    @Override
    public String toExpressionString() {
        // Nested operations print without grouping parentheses.
        return this.left.toExpressionString() + this.operator.getSymbol() + this.right.toExpressionString();
    }
    
}
