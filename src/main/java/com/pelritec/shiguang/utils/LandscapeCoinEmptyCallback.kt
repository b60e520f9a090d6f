/*
 * No-op callback; invoking it does nothing and returns Unit.
 */
package com.pelritec.shiguang.utils

val LandscapeCoinEmptyCallback: () -> Unit = {}
