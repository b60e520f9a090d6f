/*
 * Recognises the start of a function call. A run of letters and digits followed at once by '('
 * pushes a FunctionNode named by that run and returns the index after the parenthesis.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.sdk.commonsdk.biz.proguard.operators.CharTypes;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.FunctionNode;

import java.util.Deque;

/**
 * 方法名解析
 */
public class FunctionParser extends AbstractTokenParser {

    @Override
    public int parse(String functionA, int currentIndex, final Deque<ExprNode> stackNodeDeque, ParseChain parseNext) {
        int startIndex = currentIndex;
        while (true) {
            char curResolveChar = charAt(currentIndex, functionA);
            if (CharTypes.isLetter(curResolveChar) || CharTypes.isDigit(curResolveChar)) {
                currentIndex++;
            } else if (curResolveChar == '(') {
                String functionName = functionA.substring(startIndex, currentIndex);
                stackNodeDeque.push(new FunctionNode(functionName));
                return ++currentIndex;
            } else {
                // Without an adjacent '(' nothing is pushed and the chain restarts from
                // startIndex. So "abc+" reaches the next parser at 'a', and "abc (" with a space
                // also falls through.
                return parseNext.parseNext(functionA, startIndex, stackNodeDeque);
            }
        }
    }

}
