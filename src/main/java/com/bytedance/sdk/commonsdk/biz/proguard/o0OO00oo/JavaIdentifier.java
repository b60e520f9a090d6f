package com.bytedance.sdk.commonsdk.biz.proguard.o0OO00oo;

import org.intellij.lang.annotations.Pattern;

/**
 * Annotates a method/constructor parameter or local variable with "should be a valid Java Identifier"
 */
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
