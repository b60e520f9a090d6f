/*
 * Skips any whitespace at the index and always hands the new position to the rest of the chain,
 * pushing no node itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;

import java.util.Deque;

public class WhitespaceParser extends AbstractTokenParser {

    @Override
    public int parse(String symbolName, int currentIndex, final Deque<ExprNode> stackNodeDeque, ParseChain parseNext) {
        currentIndex = skipWhitespace(currentIndex, symbolName);
        return parseNext.parseNext(symbolName, currentIndex, stackNodeDeque);
    }
}
