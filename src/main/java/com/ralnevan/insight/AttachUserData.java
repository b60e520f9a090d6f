package com.ralnevan.insight;

import java.util.Map;

/**
 * Custom key-values added to the "custom" part of a report of the given type.
 */
public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType type);
}
