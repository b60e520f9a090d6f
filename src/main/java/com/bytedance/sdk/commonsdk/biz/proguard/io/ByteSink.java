/*
 * Marker interface with no methods, implemented by ByteWriter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.io;

public interface ByteSink {

}
