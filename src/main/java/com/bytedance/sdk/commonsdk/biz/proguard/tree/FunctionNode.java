/*
 * Function-call node: each evaluation evaluates the argument nodes in order, records the name and
 * values in a fresh MethodResult, and runs the function FunctionRegistry.create returns for the
 * name against the map's "default_key" context, returning its result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tree;

import com.bytedance.adsdk.expression.token.CallType;
import com.bytedance.sdk.commonsdk.biz.proguard.function.FunctionRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.method.MethodResult;
import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

import java.util.Map;

import org.json.JSONObject;

public class FunctionNode implements ExprNode {

    /**
     * Set through setArguments; must be non-null before evaluate, which reads its length.
     */
    public ExprNode[] arguments;

    public String functionName;

    /**
     * Replaced on every evaluate, so it only reflects the latest call.
     */
    public MethodResult invoker;

    public FunctionNode(String functionName) {
        this.functionName = functionName;
    }

    public void setArguments(ExprNode[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        invoker = new MethodResult();
        invoker.setMethodName(functionName);

        Object[] args = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            // A null argument slot leaves null at the same index, keeping argument positions
            // aligned.
            if (arguments[i] != null) {
                args[i] = arguments[i].evaluate(map);
            }
        }
        invoker.setArgs(args);
        // Only the "default_key" entry of the map reaches the function; other entries are not
        // passed.
        return FunctionRegistry.create(functionName).run(map.get("default_key"), args);
    }

    @Override
    public String toExpressionString() {
        StringBuilder sb = new StringBuilder();
        sb.append(functionName).append("(");
        if (arguments != null && arguments.length > 0) {
            for (int i = 0; i < arguments.length; i++) {
                sb.append(arguments[i].toExpressionString()).append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    @Override
    public Marker getType() {
        return CallType.METHOD;
    }
}
