/*
 * Plain UTF-8 text is the base format: maps, JSON arrays and stored crash reports are all written
 * through writeText, and readText and readMap read them back. writeCrash wraps a report body with
 * its name and target URL, optionally encrypted. writeFiles streams files and whole folder trees
 * into one zip, and deleteFile removes trees bottom-up.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.core.Encryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the crash SDK's files: config, config times, stored crashes and the zipped
 * attachments of multipart uploads.
 */
public final class ConfigFileIO {

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static void writeText(File file, String text, boolean append) throws IOException {
        // Parent folders are made first so that writing into a new folder works; if mkdirs fails,
        // the open below throws instead.
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // With append true the text is added at the end; with false the file is replaced.
        OutputStream out = new FileOutputStream(file, append);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            // Errors on close are swallowed, but a write error still propagates.
            IoUtils.close(out);
        }
    }

    public static void writeJson(File file, JSONArray array, boolean append) throws IOException {
        writeText(file, array.toString(), append);
    }

    public static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Reads in 8 KB chunks until end of stream; the whole file is held in memory, then
            // decoded as UTF-8.
            while ((len = in.read(buffer)) != -1) {
                data.write(buffer, 0, len);
            }
            return new String(data.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            IoUtils.close(in);
        }
    }

    /**
     * The text of the file with its lines joined by the given separator.
     */
    public static String readFile(String path, String lineSeparator) throws IOException {
        // Splitting on LF or CRLF normalises Windows line endings: "a\r\nb\n" gives [a, b], since
        // split drops trailing empty strings, and the separator ";" then yields "a;b".
        String[] lines = readText(new File(path)).split("\r?\n");
        return android.text.TextUtils.join(lineSeparator, lines);
    }

    public static void writeMap(File file, Map<String, String> map) throws IOException {
        // A null map is written as {} so that readMap later returns an empty map, not null.
        writeText(file, new JSONObject(map == null ? new HashMap<String, String>() : map).toString(), false);
    }

    /**
     * Null when the file is missing or unreadable.
     */
    public static Map<String, String> readMap(File file) {
        try {
            if (!file.exists()) {
                return null;
            }
            JSONObject json = new JSONObject(readText(file));
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns every value into text, so numbers and nested objects come back
                // as strings.
                map.put(key, json.optString(key));
            }
            return map;
        } catch (Throwable e) {
            // Read and parse errors give null, the same as a missing file.
            return null;
        }
    }

    /**
     * Stores a report with the URL it goes to, so it stays on disk until the upload is confirmed.
     * With encrypt set, the body is stored through the configured Encryptor.
     */
    public static void writeCrash(File file, String name, String url, JSONObject body, boolean encrypt) throws IOException {
        JSONObject stored = new JSONObject();
        try {
            stored.put("name", name);
            stored.put("url", url);
            Encryptor encryptor = AppContext.getConfigManager().getEncryptImpl();
            // The body is encrypted only when encrypt is set and an Encryptor is configured;
            // otherwise the plain body is stored.
            if (encrypt && encryptor != null) {
                // The bytes are stored as Base64 with NO_WRAP, so the value holds no line breaks.
                stored.put("encrypted", android.util.Base64.encodeToString(
                        encryptor.a(body.toString().getBytes(StandardCharsets.UTF_8)), android.util.Base64.NO_WRAP));
            } else {
                stored.put("body", body);
            }
        } catch (Throwable e) {
            // JSON errors surface as IOException, so callers handle one exception type.
            throw new IOException(e);
        }
        writeText(file, stored.toString(), false);
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so only folders have their children deleted
        // first; a folder can be removed only once it is empty. Only the top file's delete result
        // is returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Writes the files (folders with their content) as one zip archive; missing files are
     * skipped. The stream itself is left open.
     */
    public static void writeFiles(OutputStream out, File... files) throws IOException {
        // The zip wraps the caller's stream; finish writes the archive's end records without
        // closing that stream.
        ZipOutputStream zip = new ZipOutputStream(out);
        for (File file : files) {
            if (file != null && file.exists()) {
                addToZip(zip, file, file.getName());
            }
        }
        zip.finish();
    }

    private static void addToZip(ZipOutputStream zip, File file, String entryName) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Entry names keep the path from the given file down, so a folder logs holding
                // a.txt gives logs/a.txt; empty folders add no entry.
                addToZip(zip, child, entryName + "/" + child.getName());
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(entryName));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zip.write(buffer, 0, len);
            }
        } finally {
            IoUtils.close(in);
        }
        zip.closeEntry();
    }
}
