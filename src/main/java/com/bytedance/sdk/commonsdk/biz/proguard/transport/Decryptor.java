/*
 * Contract whose dk method maps a string and byte array to a string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.transport;

public interface Decryptor {
    String dk(String intent, byte[] param);
}
