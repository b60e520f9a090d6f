/*
 * Turns a ',' at the current index into a COMMA symbol node and returns the index after it; any
 * other char goes to the rest of the chain unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.adsdk.expression.parser.token.SymbolType;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.SymbolNode;

import java.util.Deque;

public class CommaParser extends AbstractTokenParser {

    @Override
    public int parse(String symbolName, int currentIndex, Deque<ExprNode> stackNodeDeque, ParseChain parseNext) {
        char commaSymbol = charAt(currentIndex, symbolName);
        if (',' != commaSymbol) {
            return parseNext.parseNext(symbolName, currentIndex, stackNodeDeque);
        }
        // RightParenParser later splits a function's arguments at these nodes.
        stackNodeDeque.push(new SymbolNode(SymbolType.COMMA));

        return ++currentIndex;
    }
}
