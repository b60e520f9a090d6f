package com.bytedance.sdk.commonsdk.biz.proguard.crash;

/**
 * interceptCrash runs for every crash; onCrash runs only for suppressed ones.
 */
public abstract class ExceptionInterceptor {

    /**
     * Returns flags for the crash; the lowest bit (1) suppresses the crash report.
     */
    public abstract int interceptCrash(Throwable e, Thread t);

    /**
     * Called for a suppressed crash; a thrown exception is handled as a new crash.
     */
    public abstract void onCrash(Throwable e, Thread t);
}
