// Stand-in for the Tencent GDT ad SDK (not served): an event from an ad delegate to
// its ad object: a type and its parameters.
package com.qq.e.comm.adevent;

public class ADEvent {
    private final int type;
    private final Object[] params;

    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params == null ? new Object[0] : params;
    }

    public int getType() {
        return type;
    }

    /** The first parameter of the class asked for, or null when there is none. */
    public <T> T getParam(Class<T> clazz) {
        for (Object param : params) {
            if (clazz.isInstance(param)) {
                return clazz.cast(param);
            }
        }
        return null;
    }
}
