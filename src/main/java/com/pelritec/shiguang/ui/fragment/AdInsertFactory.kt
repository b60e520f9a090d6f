/*
 * Builds a new TaKuInsert on each call, so callers never share one.
 */
package com.pelritec.shiguang.ui.fragment

import com.pelritec.shiguang.taku.TaKuInsert

internal object AdInsertFactory : () -> TaKuInsert {
    override fun invoke(): TaKuInsert = TaKuInsert()
}
