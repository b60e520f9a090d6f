package com.bytedance.sdk.commonsdk.biz.proguard.util;

import com.ralnevan.insight.nativecrash.NativeImpl;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stack text of throwables, out-of-memory checks and the line ranges of a stack that belong to
 * the app's packages.
 */
public final class ExceptionFormatter {

    /**
     * Lines start to end (end excluded) of a stack; 0 to 12 covers a 12-frame trace.
     */
    public static class LineRange {
        public final int start;
        public final int end;

        public LineRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("start", start);
                json.put("end", end);
            } catch (Throwable ignored) {
            }
            return json;
        }
    }

    public static boolean isOutOfMemory(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof OutOfMemoryError) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }

    /**
     * An out-of-memory error of the Java heap, not one from thread or file-descriptor limits.
     */
    public static boolean isJavaMemoryError(Throwable throwable) {
        for (Throwable t = throwable; t != null && t.getCause() != t; t = t.getCause()) {
            if (t instanceof OutOfMemoryError) {
                String message = String.valueOf(t.getMessage());
                return !message.contains("pthread_create") && !message.contains("Could not allocate JNI Env")
                        && !message.contains("Too many open files");
            }
        }
        return false;
    }

    public static String getStackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Writes the stack through the native file writer, one line at a time.
     */
    public static void writeStackToFd(Throwable throwable, int fd) {
        for (String line : getStackTraceString(throwable).split("\n")) {
            NativeImpl.OooO0OO(fd, line);
            NativeImpl.OooO0OO(fd, "\n");
        }
    }

    /**
     * Prints the stack lines the filter accepts to the stream and returns them as text.
     */
    public static String printStackTrace(Throwable throwable, Thread thread, PrintStream stream, StackTraceUtils.LineFilter filter) {
        StringBuilder text = new StringBuilder();
        for (String line : getStackTraceString(throwable).split("\n")) {
            if (filter.accept(line)) {
                stream.println(line);
                text.append(line).append('\n');
            }
        }
        stream.flush();
        return text.toString();
    }

    /**
     * Ranges of consecutive frames whose class is in one of the packages.
     */
    public static JSONArray formatStackTrace(StackTraceElement[] stackTrace, String[] packages) {
        String[] names = new String[stackTrace.length];
        for (int i = 0; i < stackTrace.length; i++) {
            names[i] = stackTrace[i].getClassName();
        }
        return ranges(names, packages, true);
    }

    /**
     * Ranges of consecutive lines that mention one of the packages.
     */
    public static JSONArray formatLines(String[] lines, String[] packages) {
        return ranges(lines, packages, false);
    }

    private static JSONArray ranges(String[] lines, String[] packages, boolean prefix) {
        List<LineRange> ranges = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= lines.length; i++) {
            boolean match = i < lines.length && matches(lines[i], packages, prefix);
            if (match && start < 0) {
                start = i;
            } else if (!match && start >= 0) {
                ranges.add(new LineRange(start, i));
                start = -1;
            }
        }
        JSONArray array = new JSONArray();
        for (LineRange range : ranges) {
            array.put(range.toJson());
        }
        return array;
    }

    private static boolean matches(String line, String[] packages, boolean prefix) {
        if (line == null) {
            return false;
        }
        for (String pkg : packages) {
            if (pkg != null && !pkg.isEmpty() && (prefix ? line.startsWith(pkg) : line.contains(pkg))) {
                return true;
            }
        }
        return false;
    }
}
