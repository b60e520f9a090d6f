/*
 * Pushes a LEFT_PAREN symbol node for a '(' at the current index and returns the next index;
 * otherwise it defers to the chain. RightParenParser pops back to this marker to group the
 * enclosed tokens.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.adsdk.expression.parser.token.SymbolType;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.SymbolNode;

import java.util.Deque;

public class LeftParenParser extends AbstractTokenParser {
    @Override
    public int parse(String symbolName, int currentIndex, final Deque<ExprNode> stackNodeDeque, ParseChain parseNext) {
        char paramCharName = charAt(currentIndex, symbolName);
        if ('(' != paramCharName) {
            return parseNext.parseNext(symbolName, currentIndex, stackNodeDeque);
        }
        stackNodeDeque.push(new SymbolNode(SymbolType.LEFT_PAREN));

        return ++currentIndex;
    }
}
