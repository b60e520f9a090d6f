/*
 * Static stubs whose parameters are all ignored: the two void methods do nothing, every generic
 * getter returns null, and every int getter returns 0. Codes, keys, ranges and targets never
 * change the result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.internal;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class IntrinsicOps {
    public static void releaseObject(Object target){}

    public static void releaseCode(int code){}

    /**
     * The caller infers T, and a null result never causes a cast failure at the assignment, so
     * callers must handle null rather than expect an object.
     */
    public static <T> T getObject(Object target){
        return null;
    }

    public static <T> T getObjectWithRange(int code, long start, long end,
                                           Object target){
       return null;
    }

    public static <T> T getObjectPair(int code, Object first, Object second){
        return null;
    }

    public static <T> T getObjectQuad(int code, Object first, Object second, Object third,
                               Object fourth){
        return null;
    }

    public static <T> T getObjectByKey(int code, long key, Object target){
        return null;
    }

    public static <T> T getObjectByCode(int code){
        return null;
    }

    /**
     * Each int getter here returns 0 whatever it is given, so 0 carries no meaning about the
     * argument.
     */
    public static int getIntFromObject(Object target){
        return 0;
    }

    public static int getIntWithRange(int code, long start, long end, Object target){
        return 0;
    }

    public static int getIntPair(int code, Object first, Object second){
        return 0;
    }

    public static int getIntQuad(int code, Object first, Object second, Object third, Object
            fourth){
        return 0;
    }

    public static int getIntByCode(int code){
        return 0;
    }

    public static int getIntByKey(int code, long key, Object target){
        return 0;
    }
}
