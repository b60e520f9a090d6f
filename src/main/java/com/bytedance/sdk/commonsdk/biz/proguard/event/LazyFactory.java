package com.bytedance.sdk.commonsdk.biz.proguard.event;

/**
 * A value made once, by the first get, from the arguments of that call.
 */
public abstract class LazyFactory<T> {
    private volatile T value;

    public abstract T create(Object... params);

    public T get(Object... params) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(params);
                }
            }
        }
        return value;
    }
}
