/*
 * Closes a group on ')' by popping nodes off the deque until it meets a LEFT_PAREN or a function
 * node. A plain group becomes one tree through OperatorTreeBuilder and is pushed back. A function
 * node gets one tree per comma-separated argument and is itself pushed back. A ')' with no opener
 * throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.adsdk.expression.parser.token.SymbolType;
import com.bytedance.adsdk.expression.token.CallType;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.operators.OperatorTreeBuilder;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.FunctionNode;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class RightParenParser extends AbstractTokenParser {
    @Override
    public int parse(String symbolName, int currentIndex, final Deque<ExprNode> stackNodeDeque, ParseChain parseNext) {
        char intSymbolName = charAt(currentIndex, symbolName);
        if (')' != intSymbolName) {
            return parseNext.parseNext(symbolName, currentIndex, stackNodeDeque);
        }
        LinkedList<ExprNode> rightParanList = new LinkedList<>();
        ExprNode exprNode;
        // pollFirst takes from the same end that push adds to, and addFirst undoes the reversal,
        // so rightParanList reads left to right. The opener that ends the loop is removed and not
        // kept.
        while ((exprNode = stackNodeDeque.pollFirst()) != null && exprNode.getType() != CallType.METHOD && exprNode.getType() != SymbolType.LEFT_PAREN) {
            rightParanList.addFirst(exprNode);
        }
        // The deque ran empty without an opener, meaning an unmatched ')'; the message holds the
        // text before it.
        if (exprNode == null) {
            throw new IllegalArgumentException(symbolName.substring(0, currentIndex));
        }

        if (exprNode.getType() == CallType.METHOD) {
            FunctionNode finalFunNode = (FunctionNode) exprNode;
            List<ExprNode> paramNodeList = new LinkedList<>();
            LinkedList<ExprNode> paramNodeTempList = new LinkedList<>();

            // For f(a, b+1) the tokens are a, COMMA, b, +, 1: "a" is built at the comma and "b+1"
            // after the loop.
            for (final ExprNode rightParenNode : rightParanList) {
                if (rightParenNode.getType() == SymbolType.COMMA) {
                    ExprNode treeExprNode = OperatorTreeBuilder.parseExpression(paramNodeTempList, symbolName, currentIndex);
                    paramNodeList.add(treeExprNode);
                    paramNodeTempList.clear();
                    continue;
                }
                paramNodeTempList.addLast(rightParenNode);
            }
            // An empty call such as f() leaves this list empty, so the function gets zero
            // arguments, and a trailing comma adds no extra argument.
            if (!paramNodeTempList.isEmpty()) {
                ExprNode treeExprNode = OperatorTreeBuilder.parseExpression(paramNodeTempList, symbolName, currentIndex);
                paramNodeList.add(treeExprNode);
            }

            ExprNode[] expressNodeList = new ExprNode[paramNodeList.size()];
            finalFunNode.setArguments(paramNodeList.toArray(expressNodeList));
            currentIndex++;
            stackNodeDeque.push(finalFunNode);
        } else {
            ExprNode treeExprNode = OperatorTreeBuilder.parseExpression(rightParanList, symbolName, currentIndex);
            stackNodeDeque.push(treeExprNode);
            currentIndex++;
        }
        return currentIndex;
    }


}
