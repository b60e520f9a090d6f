/*
 * Annotation for method and constructor parameters, kept at runtime, with an optional string value
 * that defaults to empty when omitted.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A function parameter annotation
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface NamedParam {
    public String value() default "";
}
