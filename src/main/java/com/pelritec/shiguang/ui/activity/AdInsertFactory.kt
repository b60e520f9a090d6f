/*
 * Zero-argument function object that builds a new TaKuInsert on each invocation.
 */
package com.pelritec.shiguang.ui.activity

import com.pelritec.shiguang.taku.TaKuInsert

object AdInsertFactory : () -> TaKuInsert {

    override fun invoke(): TaKuInsert {
        return TaKuInsert()
    }
}
