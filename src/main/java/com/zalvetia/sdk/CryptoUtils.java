/*
 * Provides two static helpers: AES in CBC mode with PKCS5 padding over raw bytes, and an MD5
 * digest written as lowercase hex.
 */
package com.zalvetia.sdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {
    // AES加密
    public static byte[] encryptAes(byte[] contentBytes, String keyBytes, String ivBytes) {
        try {
            // The key and IV come from String.getBytes() in the platform default charset. A key
            // that is not 16, 24 or 32 bytes, or an IV that is not 16 bytes, makes init throw, and
            // the method then returns null.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec key = new SecretKeySpec(keyBytes.getBytes(), "AES"); // "算法",这里指定为aes算法,不区分大小写
            IvParameterSpec iv = new IvParameterSpec(ivBytes.getBytes());//使用CBC模式，需要一个向量iv
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);//用上面的密钥初始化加密器
            byte[] encrypted = cipher.doFinal(contentBytes);
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5(String input) {
        if (StringUtils2.isEmpty(input)) {
            return "";
        }
        String output = "";
        try {
            // 获取一个指定算法摘要——创建了一个MD5算法摘要
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // 使用指定的byte[]数组完成摘要的计算
            byte[] bt = messageDigest.digest(input.getBytes());
            for (byte b : bt) {
                String hex = Integer.toHexString(b & 0xFF);
                // Single-digit values are padded: 0x0F gives "f" and then "0f", so the 16-byte
                // digest always yields 32 characters.
                if (hex.length() == 1) {
                    output += "0" + hex;
                } else {
                    output += hex;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return output;
    }
}
