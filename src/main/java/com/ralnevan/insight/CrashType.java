package com.ralnevan.insight;

/**
 * Kinds of report the crash SDK builds; the name is used in crash directory and file names.
 */
public enum CrashType {
    JAVA("java"),
    LAUNCH("launch"),
    NATIVE("native"),
    ANR("anr"),
    BLOCK("block"),
    CUSTOM_JAVA("custom_java"),
    DART("dart"),
    ENSURE("ensure");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
