package com.ralnevan.insight;

/**
 * Registered through Npth2.addCrashInfoCallback and kept by the callback manager.
 */
public interface CrashInfoCallback {
}
