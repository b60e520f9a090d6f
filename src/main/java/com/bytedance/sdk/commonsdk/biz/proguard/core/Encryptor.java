package com.bytedance.sdk.commonsdk.biz.proguard.core;

/**
 * Encrypts report bytes before they are stored or sent; set through Npth2.setEncryptor.
 */
public interface Encryptor {
    byte[] a(byte[] data);
}
