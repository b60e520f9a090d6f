/*
 * A final class with no state and only a public no-argument constructor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0OoO;

public final class EmptyModel {

    public EmptyModel() {
    }

}
