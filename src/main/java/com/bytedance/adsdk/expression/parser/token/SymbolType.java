package com.bytedance.adsdk.expression.parser.token;

import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;

/**
 * Bracket and separator tokens. They only mark positions while tokenizing and must all be gone
 * before the tree is built.
 */
public enum SymbolType implements Marker {
    LEFT_PAREN("("),
    COMMA(",");

    private final String symbol;

    SymbolType(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Whether a node type is a bracket or separator token.
     */
    public static boolean isSymbol(Marker type) {
        return type instanceof SymbolType;
    }
}
