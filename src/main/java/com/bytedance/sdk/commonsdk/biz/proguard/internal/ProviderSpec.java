/*
 * Declares one method that returns a javax.inject Provider of any type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.internal;

import javax.inject.Provider;
import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface ProviderSpec {
    Provider<?> getProvider();
}
