/*
 * One InvocationHandler serves every method of the proxied interface. It turns each call into a
 * log line, moves arguments that are not plain into kept, and picks a return value from answers or
 * a default. A single Recorder can back several listener types at once, so all their calls land in
 * one log in the order they happened.
 */
package com.bytedance.sdk.openadsdk;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An app listener or setting: logs each call with its plain arguments, keeps the rest, answers by name. */
public final class Recorder {
    public final List<String> log = new ArrayList<>();
    public final List<Object> kept = new ArrayList<>();
    /**
     * Keyed by method name only, so overloads of one name share one answer.
     */
    public final Map<String, Object> answers = new HashMap<>();

    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Methods from Object are answered here and not logged. equals compares identity,
            // hashCode gives the identity hash, and toString gives the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                String name = method.getName();
                return name.equals("equals") ? (Object) (proxy == args[0])
                        : name.equals("hashCode") ? (Object) System.identityHashCode(proxy) : type.getSimpleName();
            }
            StringBuilder line = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                // A plain argument appears in its string form, such as "{slot=s1}" for a map. Any
                // other argument shows as its simple class name and is kept.
                boolean plain = arg == null || arg instanceof CharSequence || arg instanceof Number
                        || arg instanceof Boolean || arg instanceof Map || arg instanceof android.os.Bundle;
                line.append(' ').append(plain ? arg : arg.getClass().getSimpleName());
                if (!plain) {
                    kept.add(arg);
                }
            }
            log.add(line.toString());
            Object answer = answers.get(method.getName());
            Class<?> returns = method.getReturnType();
            // With no stored answer, reference and void returns give null, boolean gives false,
            // and other primitives give 0.
            return answer != null || !returns.isPrimitive() || returns == void.class ? answer : returns == boolean.class ? false : 0;
        }));
    }
}
