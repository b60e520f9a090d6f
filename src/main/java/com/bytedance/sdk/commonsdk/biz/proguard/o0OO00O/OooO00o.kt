package com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O

/**
 * A page that shows the states of its view model (o000000.OooO00o), one method per state.
 */
interface OooO00o {
    fun OooOOo0(text: String?)
    fun OooO0Oo(text: String?)
    fun Oooo000()
    fun OooOoo0()
    fun OoooO()
    fun OooOo00()
    fun OooOo0()
}
