package com.ralnevan.insight;

/**
 * Returns false to keep a Java crash away from the disposers.
 */
public interface ICrashFilter {
    boolean onJavaCrashFilter(Throwable throwable, Thread thread);
}
