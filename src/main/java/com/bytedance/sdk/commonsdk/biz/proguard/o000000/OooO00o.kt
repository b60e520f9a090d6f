package com.bytedance.sdk.commonsdk.biz.proguard.o000000

/**
 * A state a view model asks its page to show; two of them carry a text (OooO0Oo()).
 */
sealed class OooO00o {
    class OooO0o(private val text: String?) : OooO00o() {
        fun OooO0Oo(): String? = text
    }

    class OooO0OO(private val text: String?) : OooO00o() {
        fun OooO0Oo(): String? = text
    }

    object OooO0O0 : OooO00o()
    object OooOO0O : OooO00o()
    object OooOOO0 : OooO00o()
    object OooO : OooO00o()
    object OooOO0 : OooO00o()
}
