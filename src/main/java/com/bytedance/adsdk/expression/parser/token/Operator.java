package com.bytedance.adsdk.expression.parser.token;

import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;

import java.util.HashMap;
import java.util.Map;

/**
 * Operators of the expression grammar with their symbol and precedence. OperatorTreeBuilder folds
 * binary operators from priority 5 down to 1; ? and : have priority 0 and are joined into
 * ternaries afterwards.
 */
public enum Operator implements Marker {
    MULTI("*", 5),
    DIVISION("/", 5),
    MOD("%", 5),
    PLUS("+", 4),
    MINUS("-", 4),
    GT(">", 3),
    LT("<", 3),
    GT_EQ(">=", 3),
    LT_EQ("<=", 3),
    EQ("==", 3),
    NOT_EQ("!=", 3),
    DOUBLE_AMP("&&", 2),
    DOUBLE_BAR("||", 1),
    QUESTION("?", 0),
    COLON(":", 0);

    private static final Map<String, Operator> sLookup = new HashMap<>();
    static {
        for (Operator item : Operator.values()) {
            sLookup.put(item.symbol, item);
        }
    }

    private final String symbol;

    private final int priority;

    Operator(String symbol, int priority) {
        this.symbol = symbol;
        this.priority = priority;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Whether a node type is an operator token.
     */
    public static boolean isOperator(Marker type) {
        return type instanceof Operator;
    }

    /**
     * Returns null for a symbol that is no operator.
     */
    public static Operator fromSymbol(String symbol) {
        return sLookup.get(symbol);
    }
}
