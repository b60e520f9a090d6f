package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import java.io.File;

/**
 * @Description 崩溃异常回调
 */
public interface CrashCallback {
    /**
     * 是否忽略该崩溃日志
     *
     * @param tr 异常信息
     * @return true：忽略
     */
    boolean shouldIgnore(Throwable tr);

    /**
     * 异常日志回调
     *
     * @param crashTime 奔溃时间
     * @param thread    奔溃所在的线程
     * @param tr        异常信息
     * @param stack     堆栈信息
     * @param crashFile 奔溃日志文件
     * @param process   进程
     * @param isUnexpected   是否有异常
     */
    void onCrash(long crashTime, Thread thread, Throwable tr, String stack, File crashFile,String process,boolean isUnexpected);
}
