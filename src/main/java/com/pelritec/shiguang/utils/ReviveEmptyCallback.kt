/*
 * No-op callback; invoking it has no effect and returns Unit.
 */
package com.pelritec.shiguang.utils

val ReviveEmptyCallback: () -> Unit = {}
