// Stand-in for the CSJ/Pangle ad SDK's bridge protocol (com.bykv.vk, not served): the two sides of
// the SDK talk through Bridge.call(method code, arguments, expected return type).
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int methodId, ValueSet values, Class<T> returnType);

    ValueSet values();
}
