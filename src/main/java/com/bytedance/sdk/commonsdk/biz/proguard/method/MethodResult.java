/*
 * Mutable pair of a method name and its argument array, read by FunctionRegistry.evaluate to
 * choose and run a function; the setters store the array reference as given.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.method;

import java.util.Arrays;

/**
 * 入参实体，该参数为表达式的解析结果，由执行器执行表达式时返回。
 */
public class MethodResult {
    /**
     * 方法名，为表达式中出现的方法名。
     */
    public String methodName;

    /**
     * 参数，为方法对应的参数列表
     */
    public Object[] args;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null array as "null".
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
