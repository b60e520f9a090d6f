/*
 * Reads numeric literals and pushes their text as a NumberNode. A leading minus is included where
 * isNegativeNumberStart allows one, and other starts go on to the rest of the chain. At most one
 * decimal point is taken; a second one throws IllegalArgumentException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.operators.CharTypes;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.NumberNode;

import java.util.Deque;

/**
 * 数字解析
 */
public class NumberParser extends AbstractTokenParser {
    @Override
    public int parse(String numberStr, int currentIndex, final Deque<ExprNode> stackNodeDeque, ParseChain parseNext) {
        if (!isNegativeNumberStart(numberStr, currentIndex, stackNodeDeque)) {
            return parseNext.parseNext(numberStr, currentIndex, stackNodeDeque);
        }
        int startIndex;
        // The sign is skipped while scanning but kept in the pushed text, since the substring
        // starts at currentIndex.
        if ('-' == charAt(currentIndex, numberStr)) {
            startIndex = currentIndex + 1;
        } else {
            startIndex = currentIndex;
        }
        boolean getsPoint = false;
        while (true) {
            char numberChar = charAt(startIndex, numberStr);
            // For "-3.5+1" from 0, the scan covers "3.5", stops at '+', pushes "-3.5" and returns
            // 4. A trailing point is accepted, so "5." is pushed as "5.".
            if (CharTypes.isDigit(numberChar) || (!getsPoint && numberChar == '.')) {
                startIndex++;
                if (numberChar == '.') {
                    getsPoint = true;
                }
            } else if (numberChar == '.') {
                // Reached only on a second '.'; for example "1.2.3" throws with the text "1.2".
                throw new IllegalArgumentException("Illegal negative number format, problem interval:" + numberStr.substring(currentIndex, startIndex));
            } else {
                String result = numberStr.substring(currentIndex, startIndex);
                stackNodeDeque.push(new NumberNode(result));
                return startIndex;
            }
        }
    }

    /**
     * "-" starts a number only when the stack is empty or its top is an operator. A digit must
     * then follow, or this throws. After any other top it returns false, so "-" is left to the
     * rest of the chain.
     */
    public final boolean isNegativeNumberStart(String symbolName, int currentIndex, final Deque<ExprNode> stackNodeDeque) {
        if ('-' == charAt(currentIndex, symbolName)) {
            if (stackNodeDeque.peek() == null || Operator.isOperator(stackNodeDeque.peek().getType())) {
                // At the start or after an operator, "-7" goes on to be scanned while "-x" throws
                // with the text before the sign.
                if (!CharTypes.isDigit(charAt(currentIndex + 1, symbolName))) {
                    throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + symbolName.substring(0, currentIndex));
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            // Without a minus sign only a digit starts a number, so ".5" is not read here.
            return CharTypes.isDigit(charAt(currentIndex, symbolName));
        }
    }

}
