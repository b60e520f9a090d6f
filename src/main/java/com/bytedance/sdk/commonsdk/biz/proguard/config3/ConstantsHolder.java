/*
 * A final class with only a private constructor and no members, so it cannot be instantiated from
 * outside.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config3;

public final class ConstantsHolder {

    private ConstantsHolder() {
    }
}
