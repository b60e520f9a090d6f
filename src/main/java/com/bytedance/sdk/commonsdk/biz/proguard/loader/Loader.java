package com.bytedance.sdk.commonsdk.biz.proguard.loader;

import com.bytedance.sdk.commonsdk.biz.proguard.io.ByteSource;

import java.io.IOException;

/**
 * Where a frame decoder reads an animated image from: each call gives a new source positioned at
 * the first byte.
 */
public interface Loader {
    ByteSource obtain() throws IOException;
}
