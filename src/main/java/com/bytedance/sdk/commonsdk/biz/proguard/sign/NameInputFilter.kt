package com.bytedance.sdk.commonsdk.biz.proguard.sign

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through only what an Alipay account holds (a phone number or an e-mail address): ASCII
 * letters and digits and the characters @ . _ -.
 */
class NameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c in "@._-") kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}
