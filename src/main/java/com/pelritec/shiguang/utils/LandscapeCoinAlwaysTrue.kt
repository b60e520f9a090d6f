/*
 * Returns true on every call. Used as LandscapeCoinDialogListener's ensureCallback, it makes the
 * confirm button always call OooO0O0.
 */
package com.pelritec.shiguang.utils

val LandscapeCoinAlwaysTrue: () -> Boolean = { true }
