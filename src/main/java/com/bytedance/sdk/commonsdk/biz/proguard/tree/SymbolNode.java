/*
 * Placeholder node for a punctuation token: prints the SymbolType's text and reports the symbol
 * itself as its type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.parser.token.SymbolType;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

import java.util.Map;

import org.json.JSONObject;

public class SymbolNode implements ExprNode {

    public SymbolType symbol;

    public SymbolNode(SymbolType symbol) {
        this.symbol = symbol;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        // Throws UnsupportedOperationException, so a tree can only be evaluated once such tokens
        // are gone from it.
        throw new UnsupportedOperationException();
    }
    
    public String toString() {
        return toExpressionString();
    }

    @Override
    public String toExpressionString() {
        return this.symbol.getSymbol();
    }

    @Override
    public Marker getType() {
        return symbol;
    }

}
