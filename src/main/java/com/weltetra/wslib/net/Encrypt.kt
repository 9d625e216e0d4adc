package com.weltetra.wslib.net

import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Objects
import unnamed.ExceptionThrowingCallbacks

/**
 * 数据加密、解密
 *
 */
internal object Encrypt {
    //AES加密模式
    const val CipherMode = "AES/CBC/PKCS5Padding"

    /**
     * 不做加密，原样返回数据
     * @param data 操作数据
     * @return 数据为null时返回空字符串
     */
    fun encrypt(data: String?): String {
        // Performs no encryption; a null input becomes an empty string.
        return data ?: ""
    }

    /**
     * AES加密
     * @param data 带加密数据
     * @return 返回数据Base64位字符串并进行URLEncode编码，若有异常则输出null
     */
    private fun encryptAES(data: String): String? {
        // Null, empty or whitespace-only input returns null before any key is read.
        if (StringUtils.isSpace(data)) return null
        val byteData: ByteArray = data.toByteArray(StandardCharsets.UTF_8)
        // Key and IV are the UTF-8 bytes of the NetConfig values, falling back to an empty array
        // when NetConfig.instance or the value is null.
        val byteKey: ByteArray =
            NetConfig.instance?.aesKey()?.toByteArray(StandardCharsets.UTF_8) ?: "".toByteArray()
        val byteIv: ByteArray =
            NetConfig.instance?.aesIv()?.toByteArray(StandardCharsets.UTF_8) ?: "".toByteArray()
        val ECDT: ByteArray =
            EncryptUtils.encryptAES(byteData, byteKey, "AES/CBC/PKCS5Padding", byteIv) ?: return null
        //加密数据进行Base64编码
        val ECDTS = if (ECDT.isEmpty()) "" else Base64.encodeToString(ECDT, Base64.NO_WRAP)
        //特殊处理，若数据为空直接返回空
        if (ECDTS.isNullOrEmpty()) return ""
        // URL-encoding makes the Base64 characters +, / and = safe to place in a URL or form
        // field.
        return try {
            URLEncoder.encode(ECDTS, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ExceptionThrowingCallbacks.throwRuntimeWrapped(e)
            null
        }
    }

    /**
     * 解密密文的静态方法
     * @param decryptData 加密的数据
     * @return 解密后的文章
     */
    fun decode(decryptData: String): String {
        // Decryption runs only when RetrofitUtils.isEncrypt is set; otherwise the text is returned
        // unchanged.
        return if (RetrofitUtils.isEncrypt)
            decrypt(
                decryptData,
                NetConfig.instance?.aesKey() ?: "",
                NetConfig.instance?.aesIv() ?: ""
            )
        else
            decryptData
    }

    /**
     * 解密密文的静态方法
     * @param decryptData 加密的数据
     * @param decryptKey 加密的密钥
     * @param decryptIv 加密的向量
     * @return 解密后的文章
     */
    fun decrypt(
        decryptData: String,
        decryptKey: String,
        decryptIv: String
    ): String {
        // Blank or whitespace-only input is returned unchanged, without Base64 decoding.
        if (StringUtils.isSpace(decryptData)) return decryptData
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // propagates to the caller.
        val ECDT = (if (decryptData.isEmpty()) ByteArray(0) else Base64.decode(
            decryptData,
            Base64.NO_WRAP
        ))
        val DCKEY: ByteArray = decryptKey.toByteArray(StandardCharsets.UTF_8)
        val IVX: ByteArray = decryptIv.toByteArray(StandardCharsets.UTF_8)
        val MI: ByteArray = EncryptUtils.decryptAES(ECDT, DCKEY, "AES/CBC/PKCS5Padding", IVX)
        // A null result from decryptAES surfaces as a NullPointerException rather than as a
        // returned string.
        return String(Objects.requireNonNull(MI), StandardCharsets.UTF_8)
    }
}
