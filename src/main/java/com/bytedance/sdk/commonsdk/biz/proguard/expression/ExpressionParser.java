/*
 * Turns an expression string into one evaluable node tree and evaluates that tree against JSON
 * data. A static chain of token parsers is built once. The constructor runs buildTree, which walks
 * the string by calling the chain repeatedly, collects the nodes left on nodeStack and hands them
 * to OperatorTreeBuilder for operator resolution. evaluate and evaluateWithDefaultKey then pass a
 * map of named JSONObjects to the root node.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.yp.dk.yp;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.operators.OperatorTreeBuilder;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.ParseChain;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.CommaParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.FunctionParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.WhitespaceParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.LeftParenParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.AbstractTokenParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.OperatorParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.RightParenParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.NumberParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.IdentifierParser;
import com.bytedance.sdk.commonsdk.biz.proguard.tokenizer.StringLiteralParser;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExpressionParser {
    public static final ParseChain rootRule;
    public ExprNode result;
    /**
     * Scratch stack that the token parsers fill during buildTree; it is set to null once the tree
     * is built.
     */
    public Deque<ExprNode> nodeStack = new LinkedList<>();
    public final ParseChain rule;
    public String expression;

    static {
        // parsers[0] becomes the outermost link, so rootRule calls WhitespaceParser first, and
        // each later parser is reached only through the next rule its predecessor receives.
        final AbstractTokenParser[] parsers = {new WhitespaceParser(), new LeftParenParser(), new RightParenParser(), new StringLiteralParser(), new FunctionParser(), new CommaParser(), new NumberParser(), new IdentifierParser(), new OperatorParser()};
        // End of the chain: consumes nothing, so buildTree reports the position as unrecognized
        ParseChain chain = new ParseChain() {
            @Override
            public int parseNext(String str, int pos, Deque<ExprNode> nodeStack) {
                return pos;
            }
        };
        // Each parser is handed the rule built from the parsers after it
        for (int i = parsers.length - 1; i >= 0; i--) {
            final ParseChain next = chain;
            final AbstractTokenParser tokenParser = parsers[i];
            chain = new ParseChain() {
                @Override
                public int parseNext(String expression, int pos, Deque<ExprNode> nodeStack) {
                    return tokenParser.parse(expression, pos, nodeStack, next);
                }
            };
        }
        // The links hold only their parser and the next link, and the node stack comes in as an
        // argument, so this one static chain serves every parse.
        rootRule = chain;
    }

    public ExpressionParser(String expression, ParseChain rule) {
        this.rule = rule;
        this.expression = expression;
        // Parsing is eager: any failure in buildTree surfaces from the constructor as a yp built
        // from the expression text and the cause.
        try {
            buildTree();
        } catch (Exception e) {
            throw new yp(expression, e);
        }
    }

    public static ExpressionParser parse(String expression) {
        return new ExpressionParser(expression, rootRule);
    }

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller uses
     * the result.
     */
    public <T> T evaluate(Map<String, JSONObject> map) {
        return (T) this.result.evaluate(map);
    }

    public <T> T evaluateWithDefaultKey(JSONObject jSONObject) {
        Map<String, JSONObject> map = new HashMap<>();
        map.put("default_key", jSONObject);
        return evaluate(map);
    }

    public final void buildTree() {
        int length = this.expression.length();
        int pos = 0;
        while (pos < length) {
            int fin = this.rule.parseNext(this.expression, pos, this.nodeStack);
            // A link that returns the same position made no progress, and without this check the
            // loop would never end; the message shows the text consumed before the stuck position.
            if (fin == pos) {
                throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:" + this.expression.substring(0, pos));
            }
            pos = fin;
        }
        List<ExprNode> tokenNodeList = new ArrayList<>();
        while (true) {
            ExprNode node = this.nodeStack.pollFirst();
            if (node != null) {
                // pollFirst with insertion at index 0 reverses the deque: a stack holding c, b, a
                // from first to last yields the list a, b, c.
                tokenNodeList.add(0, node);
            } else {
                // pos now equals the expression length, so error messages from the builder show
                // the whole text.
                this.result = OperatorTreeBuilder.parseExpression(tokenNodeList, this.expression, pos);
                this.nodeStack = null;
                return;
            }
        }
    }
}
