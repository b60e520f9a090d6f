/*
 * Wraps one private SharedPreferences file. Reads go straight to the preferences. putString and
 * remove stage changes on an editor created when first needed, and commit writes them out,
 * stamping key "t" with the current time unless skipTimestamp is set. Key "t" is reserved for that
 * stamp, so callers cannot write or remove it. Without a Context every call does nothing and
 * getString returns an empty string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import android.text.TextUtils;

/**
 * SharedPreference 读写封装，提交时可写入时间戳 "t"
 */
public class SharedPrefsStore {

    public String fileName = "";

    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    /**
     * true表示不加时间戳
     */
    public boolean skipTimestamp = false;

    /**
     * A true insus turns off the "t" stamp on commit.
     */
    public SharedPrefsStore(Context context, String groupId, String fileName, boolean isLocal, boolean insus) {
        skipTimestamp = insus;
        this.fileName = fileName;
        this.context = context;
        if (context != null) {
            preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }

    /**
     * Creates the editor once. The same editor is kept after commit, so later puts stage on it
     * again.
     */
    public final void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    /**
     * 提交修改
     */
    public boolean commit() {
        // Returns true when nothing is staged, and false only when the editor's synchronous commit
        // fails.
        boolean returnValue = true;
        long now = System.currentTimeMillis();
        if (editor != null) {
            if (!skipTimestamp) {
                if (preferences != null) {
                    editor.putLong("t", now);
                }
            }

            if (!editor.commit()) {
                returnValue = false;
            }
        }
        if (preferences != null && context != null) {
            preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        return returnValue;
    }


    public String getString(String name) {
        if (preferences != null) {
            String ret = preferences.getString(name, "");
            // A missing key and a stored empty string both come back as an empty string.
            if (!TextUtils.isEmpty(ret)) {
                return ret;
            }
        }
        return "";
    }

    public void putString(String name, String value) {
        // "t" holds the commit timestamp, so it is shielded from callers here and in remove.
        if (TextUtils.isEmpty(name) || name.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.putString(name, value);
        }
    }

    public void remove(String name) {
        if (TextUtils.isEmpty(name) || name.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.remove(name);
        }
    }
}
