/*
 * Subclass of pgla adding four methods with empty bodies, so calling any of them has no effect.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.mobsec;

import com.volcengine.mobsecBiz.matrix.pgla;

/***
 * Subclass of pgla with empty methods.
 */
public class PglaExtension extends pgla {
    public strictfp void Francies() {
    }

    private static final void Bill() {
    }

    public static final void Zeoy() {
    }

    public static final void Louis() {
    }
}
