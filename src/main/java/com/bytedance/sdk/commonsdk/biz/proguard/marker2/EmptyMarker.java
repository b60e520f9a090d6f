package com.bytedance.sdk.commonsdk.biz.proguard.marker2;

/**
 * 空标记类
 */
public final class EmptyMarker {

}
