/*
 * Base for tokenizer steps. Each parse either consumes text at the index, pushes nodes onto the
 * deque and returns the next index, or passes the same position on through the ParseChain. The
 * helpers read chars past the end without failing and skip runs of whitespace or of letters and
 * digits.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.operators.CharTypes;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;

import java.util.Deque;

/**
 * 解析器
 */
public abstract class AbstractTokenParser {
    public abstract int parse(String symbolName, int currentIndex, final Deque<ExprNode> stackNodeDeque, ParseChain parseNext);

    public char charAt(int index, String name) {
        if (index >= name.length()) {
            // Past the end this returns a fixed sentinel char instead of throwing, so scanning
            // loops can read one char beyond the text.
            return 26;
        }
        return name.charAt(index);
    }

    public int skipWhitespace(int index, String name) {
        while (CharTypes.isWhitespace(charAt(index, name))) {
            index++;
        }
        return index;
    }

    public int getIdentifier(int index, String name) {
        int i = 0;
        while (true) {
            char c = charAt(index + i, name);
            if (CharTypes.isLetter(c) || CharTypes.isDigit(c)) {
                i++;
            } else {
                return index + i;
            }
        }
    }
}
