/*
 * No-op callback with the same () -> Unit shape as the privacy dialog's deny and agree callbacks.
 */
package com.pelritec.shiguang.utils

val PrivacyEmptyCallbackFirst: () -> Unit = {}
