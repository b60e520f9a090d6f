package com.pelritec.shiguang.zxing.common;

/**
 * Where a scan was asked from; NONE when the scanner was opened directly.
 */
public enum IntentSource {
    NONE
}
