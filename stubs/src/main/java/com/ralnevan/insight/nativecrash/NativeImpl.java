// Stand-in for the crash SDK's native side (NativeImpl, the JNI bridge to libnpth.so, which cannot
// be had): the library never loads, so every call reports the native side as absent and the Java
// side runs alone.
package com.ralnevan.insight.nativecrash;

import android.content.Context;

public class NativeImpl {

    /** Loads the native library: never available here. */
    public static boolean OooO(Context context) {
        return false;
    }

    /** Prepares the native loader. */
    public static void OooO0oo() {
    }

    /** Hooks the main looper for native ANR capture. */
    public static void OooOoOO() {
    }

    /** Starts the native callback thread: not created without the library. */
    public static int OooOO0() {
        return -1;
    }

    public static void OooOOOo() {
    }

    public static void OooOo0O() {
    }

    public static void OooOooO() {
    }

    /** Native init of a non-main process. */
    public static void OooOoo0() {
    }

    /** Whether native crashes are captured: never without the library. */
    public static boolean OooOOoo() {
        return false;
    }

    public static void OooOO0o(long bufferSize) {
    }

    public static void OooO0Oo(long dumpSize) {
    }

    public static void OooOOo0(long logSize) {
    }

    public static void OooOOO0(String dumpPath) {
    }

    /** Registers a log file with the native writer. */
    public static void OooOOO(String path) {
    }

    /** Opens a file for native writes: no descriptor without the library. */
    public static int OooOoO(String path) {
        return -1;
    }

    public static void OooO0OO(int fd, String text) {
    }

    public static void OooOO0O(int fd) {
    }
}
