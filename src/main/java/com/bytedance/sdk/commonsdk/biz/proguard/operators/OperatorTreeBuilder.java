/*
 * Converts the flat token list from the expression parser into a single tree. parseExpression runs
 * three passes in a fixed order: validateTokens rejects symbol tokens, resolvePrecedence folds
 * binary operators from priority 5 down to 1, and resolveTernary folds question and colon
 * sequences into conditional nodes. The order matters because a ternary takes exactly one node per
 * operand, so binary operators must already be folded. If more or fewer than one node remain, the
 * build ends in IllegalStateException. isTruthy is a separate helper that maps a value to a
 * boolean.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.operators;

import com.bytedance.adsdk.expression.parser.token.Operator;
import com.bytedance.adsdk.expression.parser.token.SymbolType;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ParentNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.GreaterEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.BinaryNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.OrNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.AddNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.AndNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.NotEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.MultiplyNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.DivideNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.ModNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.LessThanNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.GreaterThanNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.EqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.LessEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.MinusNode;
import com.bytedance.sdk.commonsdk.biz.proguard.tree.ConditionalNode;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OperatorTreeBuilder {
    public static ExprNode parseExpression(List<ExprNode> list, String expression, int position) {
        validateTokens(list, expression, position);
        Deque<ExprNode> steps = resolvePrecedence(list, expression, position);
        Deque<ExprNode> steps2 = resolveTernary(steps);
        // Example: the tokens a, + leave two nodes because the operator never receives a right
        // operand, so this call ends in IllegalStateException.
        if (steps2.size() == 1) {
            return steps2.getFirst();
        }
        throw new IllegalStateException();
    }

    public static Deque<ExprNode> resolveTernary(Deque<ExprNode> tokenNodeStack) {
        Deque<ExprNode> deque = new LinkedList<>();
        // Tokens are appended one at a time, and a fold happens only when the arriving token
        // follows a colon on top of the deque.
        for (ExprNode node : tokenNodeStack) {
            // When the third operand arrives the stack ends with: condition, ?, second, :
            if (!deque.isEmpty() && deque.peekLast().getType() == Operator.COLON) {
                deque.pollLast();
                ExprNode nodeSecond = deque.pollLast();
                if (deque.pollLast().getType() != Operator.QUESTION) {
                    throw new IllegalStateException();
                }
                ExprNode nodeFirst = deque.pollLast();
                // Example: c, ?, x, :, y becomes one ConditionalNode with left c, right x and
                // third y. A fold fires as soon as the token after a colon arrives, so c1 ? a : c2
                // ? b : d folds c1 ? a : c2 first and groups as (c1 ? a : c2) ? b : d.
                ParentNode ternary = new ConditionalNode();
                ternary.setLeft(nodeFirst);
                ternary.setRight(nodeSecond);
                ternary.setThird(node);
                deque.addLast(ternary);
            } else {
                // A colon with nothing after it stays on the deque, so a trailing colon leaves
                // extra nodes for parseExpression to reject.
                deque.addLast(node);
            }
        }
        return deque;
    }

    public static Deque<ExprNode> resolvePrecedence(List<ExprNode> list, String expression, int position) {
        Deque<ExprNode> tokens = new LinkedList<>(list);
        // Folds binary operators one precedence level at a time, from level 5 down to 1
        for (int precedence = 5; precedence > 0; precedence--) {
            // Question and colon tokens have to pass through this loop unfolded to reach
            // resolveTernary, because createBinaryNode has no case for them.
            Deque<ExprNode> reduced = new LinkedList<>();
            Iterator<ExprNode> it = tokens.iterator();
            while (it.hasNext()) {
                ExprNode next = it.next();
                // A fold fires when the arriving node follows an operator of the current priority:
                // the operator and its left operand are popped, and the arriving node is the right
                // operand. At one level, a, -, b, -, c first folds a - b into X and then X - c, so
                // equal priorities group to the left.
                if (!reduced.isEmpty() && Operator.isOperator(reduced.peekLast().getType()) && ((Operator) reduced.peekLast().getType()).getPriority() == precedence) {
                    ExprNode second = reduced.pollLast();
                    ExprNode first = reduced.pollLast();
                    // Rejects the fold if either operand passes the same Operator.isOperator test as the
                    // operator. Here position equals the full expression length, so the message
                    // shows the whole expression.
                    if (Operator.isOperator(first.getType()) || Operator.isOperator(next.getType())) {
                        throw new IllegalArgumentException(expression.substring(0, position));
                    }
                    reduced.addLast(createBinaryNode(first, second, next));
                } else {
                    reduced.addLast(next);
                }
            }
            tokens = reduced;
        }
        return tokens;
    }

    /**
     * Any token whose type is a SymbolType aborts the build before any folding. The message carries
     * the whole expression, as in resolvePrecedence.
     */
    public static void validateTokens(List<ExprNode> list, String expression, int position) {
        for (ExprNode node : list) {
            if (SymbolType.isSymbol(node.getType())) {
                throw new IllegalArgumentException(expression.substring(0, position));
            }
        }
    }

    /**
     * Thirteen Operator constants map to node classes; the operator token supplies only its type
     * and does not appear in the tree.
     */
    public static ExprNode createBinaryNode(ExprNode left, ExprNode operator, ExprNode right) {
        BinaryNode operatorNode;
        switch ((Operator) operator.getType()) {
            case DIVISION:
                operatorNode = new DivideNode();
                break;
            case MULTI:
                operatorNode = new MultiplyNode();
                break;
            case MOD:
                operatorNode = new ModNode();
                break;
            case PLUS:
                operatorNode = new AddNode();
                break;
            case MINUS:
                operatorNode = new MinusNode();
                break;
            case EQ:
                operatorNode = new EqualNode();
                break;
            case NOT_EQ:
                operatorNode = new NotEqualNode();
                break;
            case GT:
                operatorNode = new GreaterThanNode();
                break;
            case LT:
                operatorNode = new LessThanNode();
                break;
            case GT_EQ:
                operatorNode = new GreaterEqualNode();
                break;
            case LT_EQ:
                operatorNode = new LessEqualNode();
                break;
            case DOUBLE_BAR:
                operatorNode = new OrNode();
                break;
            case DOUBLE_AMP:
                operatorNode = new AndNode();
                break;
            // Any other Operator constant that reaches a fold aborts here, with the constant's
            // name as the message.
            default:
                throw new UnsupportedOperationException(operator.getType().toString());
        }
        operatorNode.setLeft(left);
        operatorNode.setRight(right);
        return operatorNode;
    }

    // Null, false and negative numbers are falsy; everything else is truthy
    public static boolean isTruthy(Object obj) {
        if (obj != null) {
            if (obj instanceof Boolean) {
                return ((Boolean) obj).booleanValue();
            }
            // The test uses floatValue, so -0.5 is falsy while 0 and NaN are truthy, because NaN <
            // 0.0f is false; any object that is neither Boolean nor Number, such as the string
            // "false", is truthy.
            if ((obj instanceof Number) && ((Number) obj).floatValue() < 0.0f) {
                return false;
            }
            return true;
        }
        return false;
    }
}
