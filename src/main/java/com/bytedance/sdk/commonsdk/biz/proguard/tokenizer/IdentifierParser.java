/*
 * Reads identifiers that start with a letter or '$', pushes them as nodes and returns the index
 * after them; other input goes to the rest of the chain. The token runs on through letters, digits
 * and the chars . [ ] _ - $, so a path like "a.b[0]" becomes one token.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tokenizer;

import com.bytedance.adsdk.expression.token.Literal;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.operators.CharTypes;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.KeywordNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.VariableNode;

import java.util.Deque;

/**
 * 标识解析器
 */
public class IdentifierParser extends AbstractTokenParser {

    @Override
    public int parse(String name, int currentIndex, final Deque<ExprNode> stackNodeDeque, ParseChain parseNext) {
        char fNameA = charAt(currentIndex, name);
        if (CharTypes.isLetter(fNameA) || '$' == fNameA) {
            return readIdentifier(name, currentIndex, stackNodeDeque);
        }
        return parseNext.parseNext(name, currentIndex, stackNodeDeque);
    }

    /**
     * 读取标志符
     */
    public final int readIdentifier(String fromStr, int startIndex, final Deque<ExprNode> stackNodeDeque) {
        // startIndex stays fixed as the token start while originStartIndex moves forward to its
        // end.
        int originStartIndex = startIndex;
        while (true) {
            String identifierStr;
            char identifierC = charAt(originStartIndex, fromStr);
            if (CharTypes.isLetter(identifierC) ||
                    CharTypes.isDigit(identifierC) ||
                    '.' == identifierC ||
                    '[' == identifierC ||
                    ']' == identifierC ||
                    '_' == identifierC ||
                    '-' == identifierC ||
                    '$' == identifierC) {
                originStartIndex++;
            } else {
                // The loop stops at the first other char or at the past-end sentinel; for "x.y+1"
                // from 0 the token is "x.y" and 3 is returned. Because '-' is accepted, "a-1" is
                // read as a single identifier and not as a subtraction.
                identifierStr = fromStr.substring(startIndex, originStartIndex);
                // Names that Literal.fromName recognises become keyword nodes; all others become variables.
                if (Literal.fromName(identifierStr) != null) {
                    stackNodeDeque.push(new KeywordNode(identifierStr));
                } else {
                    stackNodeDeque.push(new VariableNode(identifierStr));
                }
                return originStartIndex;
            }
        }
    }
}
