/*
 * A marker interface with no methods; NetworkPredictor.addListener accepts it as its parameter
 * type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

public interface PredictorTag {
}
