package com.bytedance.sdk.commonsdk.biz.proguard.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;

/**
 * Meta-annotation usable only on annotation types, kept at runtime, carrying no members, and
 * marked with Kotlin's SinceKotlin at 1.6.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@SinceKotlin(version = "1.6")
public @interface AnnotationTarget {
}
