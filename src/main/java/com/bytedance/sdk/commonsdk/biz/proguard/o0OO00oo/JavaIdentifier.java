package com.bytedance.sdk.commonsdk.biz.proguard.o0OO00oo;

/**
 * Annotates a method/constructor parameter or local variable with "should be a valid Java Identifier"
 */
@RegexPattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
