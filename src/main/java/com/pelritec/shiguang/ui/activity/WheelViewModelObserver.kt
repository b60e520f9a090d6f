/*
 * Dispatches each OooO00o state from the wheel view model to one method on the owner, cast to the
 * o0OO00O OooO00o type. WheelViewModelInitializer registers this observer only when owner has that
 * type.
 */
package com.pelritec.shiguang.ui.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.sdk.commonsdk.biz.proguard.o000000.OooO00o

class WheelViewModelObserver(private val owner: ViewModelStoreOwner) : Observer<OooO00o> {
    override fun onChanged(state: OooO00o) {
        // Seven subtypes are matched. OooO0o and OooO0OO pass state.OooO0Oo() to OooOOo0 and
        // OooO0Oo respectively, the other five call a no-argument method, and a state matching
        // none of them is ignored.
        when (state) {
            is OooO00o.OooO0o -> {
                (owner as com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o)
                    .OooOOo0(state.OooO0Oo())
            }

            is OooO00o.OooO0OO -> {
                (owner as com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o)
                    .OooO0Oo(state.OooO0Oo())
            }

            is OooO00o.OooO0O0 -> {
                (owner as com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o)
                    .Oooo000()
            }

            is OooO00o.OooOO0O -> {
                (owner as com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o)
                    .OooOoo0()
            }

            is OooO00o.OooOOO0 -> {
                (owner as com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o)
                    .OoooO()
            }

            is OooO00o.OooO -> {
                (owner as com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o)
                    .OooOo00()
            }

            is OooO00o.OooOO0 -> {
                (owner as com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o)
                    .OooOo0()
            }
        }
    }
}
