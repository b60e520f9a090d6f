package com.bytedance.sdk.commonsdk.biz.proguard.sign

import android.text.InputFilter
import android.text.Spanned

/** Lets through only what a person's name holds: Chinese characters, letters and the middle dot. */
class NameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN || c.isLetter() || c == '·') kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}
