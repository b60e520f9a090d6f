/*
 * Declares one operation that maps a byte array and an integer key to a new byte array.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0Oo0;

public interface Cipher {

    public byte[] transform(byte[] body, int key);

}
