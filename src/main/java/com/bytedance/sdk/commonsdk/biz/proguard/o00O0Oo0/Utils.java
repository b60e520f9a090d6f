/*
 * A holder with no members whose private constructor stops anyone from creating an instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0Oo0;

public final class Utils {

    private Utils() {
    }

}
