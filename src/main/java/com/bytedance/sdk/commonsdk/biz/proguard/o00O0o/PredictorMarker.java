/*
 * A marker interface with no methods; NetworkPredictor.setMarker accepts it as its parameter type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

public interface PredictorMarker {
}
