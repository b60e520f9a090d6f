/*
 * Expression node that accepts up to three child nodes through setters.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.node;

public interface ParentNode extends ExprNode {

    void setLeft(ExprNode left);

    void setRight(ExprNode right);
    
    void setThird(ExprNode third);
}
