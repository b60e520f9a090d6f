package com.bytedance.sdk.commonsdk.biz.proguard.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES of request payloads: AES/CBC/PKCS5Padding with the key the caller passes (its UTF-8 bytes,
 * zero-padded or cut to 16) and VIPARA as the IV; the cipher text travels as Base64 without line
 * breaks. Callers pass VIPARA itself as the key.
 */
object AesUtils {

    const val VIPARA = "0102030405060708"

    @JvmStatic
    fun aesEncrypt(content: String, key: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8).copyOf(16), "AES"),
            IvParameterSpec(VIPARA.toByteArray(Charsets.UTF_8))
        )
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
