/*
 * Runs symmetric ciphers from the Java crypto API over bytes and Base64 text. encryptMode and
 * decryptMode use triple DES in CBC mode without padding and share one static iv; des3DecodeCBC
 * builds its own key and iv. Each method catches its exceptions and returns null on failure.
 */
package com.daltador.alive.common.help_classes;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecretUtils {
    private static final String Algorithm = "DESede";
    /*偏移量*/
    private static byte[] ivBytes = new byte[]{};
    private static byte[] key = new byte[]{};

    /**
     * Built once when the class loads and reused by both encryptMode and decryptMode.
     */
    private static IvParameterSpec iv = new IvParameterSpec(ivBytes);

    /**
     * 加密方法
     * @param text
     * @param key
     * @return
     */
    //DESede/CBC/NoPadding 算法/模式/补码方式
//你如果用DESede算法的话,那么KEY值位数不能随意写,不然会报错:Wrong key size
    public static byte[] encryptMode(byte[] text,byte[] key) {
        byte[] secretKey = null;

        try {
            //真正要用来加密的key
            SecretKeySpec spec = new SecretKeySpec(key, Algorithm);
            //使用算法模式填充方式
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            // With NoPadding the text length must be a multiple of the 8-byte DESede block, or
            // doFinal throws and null is returned.
            cipher.init(Cipher.ENCRYPT_MODE, spec, iv);
            secretKey = cipher.doFinal(text);
        } catch (NoSuchAlgorithmException nae) {
            nae.printStackTrace();
        } catch (NoSuchPaddingException nsp) {
            nsp.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secretKey;
    }

    /**
     * 解密方法
     * @param encodedText
     * @return
     */
    public static byte[] decryptMode(byte[] encodedText) {
        byte[] secretKey = null;

        try {
            //真正要用来解密的key  此值需要与key匹配
            SecretKeySpec spec = new SecretKeySpec("".getBytes(),Algorithm );
            //使用算法模式填充方式
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            // CBC decryption needs the iv used for encryption; both methods share this one.
            cipher.init(Cipher.DECRYPT_MODE, spec, iv);
            // As in encryptMode, input must be whole 8-byte blocks; no padding is stripped, so the
            // output has the input's length.
            secretKey = cipher.doFinal(encodedText);
        } catch (NoSuchAlgorithmException nae) {
            nae.printStackTrace();
        } catch (NoSuchPaddingException nsp) {
            nsp.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secretKey;
    }

    public static String des3DecodeCBC(String data) {
        try {
            DESKeySpec dks = new DESKeySpec("".getBytes("UTF-8"));

            // Despite the method name, this is single DES built from a DESKeySpec, not DESede.
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // key的长度不能够小于8位字节
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("".getBytes("UTF-8"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            // Input is Base64 text; a decoding error, a wrong key or bad padding all end in the
            // catch and a null result.
            byte[] bytesrc = cipher.doFinal(Base64.decode(data,Base64.DEFAULT));
            return new String(bytesrc,"UTF-8");

        } catch (Exception e) {
            return null;

        }
    }

}
