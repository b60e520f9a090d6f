/*
 * Turns operator chars into OperatorNodes, trying a two-char symbol before a one-char one. If the
 * char at the index is not an operator char the chain continues. If it is one but neither form is
 * a known Operator, IllegalArgumentException is thrown.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.operators.CharTypes;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.OperatorNode;

import java.util.Deque;

/**
 * 运算符解析
 */
public class OperatorParser extends AbstractTokenParser {

    @Override
    public int parse(String variableName, int currentIndex, final Deque<ExprNode> stackNodeDeque, ParseChain parseNext) {
        char charName = charAt(currentIndex, variableName);

        if (CharTypes.isOperatorChar(charName)) {
            // Pairs the char with the next one, or with the past-end sentinel at the end of the
            // text. So ">=" is tried before ">", and a match consumes both chars.
            String variableNameResI = new String(new char[]{charName, charAt(currentIndex + 1, variableName)});
            if (Operator.fromSymbol(variableNameResI) != null) {
                Operator operator = Operator.fromSymbol(variableNameResI);
                stackNodeDeque.push(new OperatorNode(operator));
                return currentIndex + 2;
            }
            //单字符运算符
            String variableNameRes = String.valueOf(charAt(currentIndex, variableName));
            if (Operator.fromSymbol(variableNameRes) != null) {
                Operator operator = Operator.fromSymbol(variableNameRes);
                stackNodeDeque.push(new OperatorNode(operator));

                return ++currentIndex;
            }
            //无法识别的运算符
            throw new IllegalArgumentException("Unrecognized:" + variableNameRes + "examine:" + variableName.substring(0, currentIndex));
        }
        return parseNext.parseNext(variableName, currentIndex, stackNodeDeque);
    }
}
