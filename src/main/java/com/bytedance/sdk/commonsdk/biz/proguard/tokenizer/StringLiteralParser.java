/*
 * Reads a single-quoted string literal, pushes its inner text without the quotes as a StringNode,
 * and returns the index after the closing quote. No escapes are handled, so the first following
 * quote ends the literal. Any other start goes to the chain.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.adsdk.yp.dk.dk;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.StringNode;

import java.util.Deque;

public class StringLiteralParser extends AbstractTokenParser {
    @Override
    public int parse(String str, int currentIndex, final Deque<ExprNode> stack, ParseChain parseNext) {
        if ('\'' != charAt(currentIndex, str)) {
            return parseNext.parseNext(str, currentIndex, stack);
        }

        int nextEscapePlaceIndex = ++currentIndex;
        int strLength = str.length();
        while (nextEscapePlaceIndex < strLength && charAt(nextEscapePlaceIndex, str) != '\'') {
            nextEscapePlaceIndex++;
        }
        // With no closing quote the scan stops at the length, where charAt gives its past-end
        // char, so dk is thrown with the text from the opening quote on.
        if (charAt(nextEscapePlaceIndex, str) != '\'') {
            throw new dk("String expression not surrounded by '", str.substring(--currentIndex));
        }

        String result = str.substring(currentIndex, nextEscapePlaceIndex);
        stack.push(new StringNode(result));
        return ++nextEscapePlaceIndex;
    }
}
