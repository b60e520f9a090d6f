/*
 * Two integer codes for list state: normal (0) and finished (1).
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config;

public class ListState {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_FINISHED = 1;
}
