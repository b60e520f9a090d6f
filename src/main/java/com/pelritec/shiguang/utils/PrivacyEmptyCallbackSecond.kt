/*
 * A second no-op callback, a separate value from PrivacyEmptyCallbackFirst but just as empty when
 * invoked.
 */
package com.pelritec.shiguang.utils

val PrivacyEmptyCallbackSecond: () -> Unit = {}
