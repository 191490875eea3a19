/*
 * Helpers for encrypting a request payload: desEncrypt runs DES in CBC mode with PKCS5 padding,
 * and toBase64 turns the ciphertext into text.
 */
package com.velralio.bustickets.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import lombok.SneakyThrows;

public class CryptoUtils {
    public static String toBase64(byte[] source) {
        String base64 = null;        
        try {
            // Base64.DEFAULT wraps long output with line breaks and keeps padding; reading the
            // bytes as UTF-8 loses nothing because Base64 output is ASCII.
            base64 = new String(Base64.encode(source, 0, source.length, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64;
    }

    @SneakyThrows
    public static byte[] desEncrypt(String desKey, byte[] source) {
        try {
            // DESKeySpec uses only the first 8 key bytes and throws if there are fewer; the key
            // string is turned into bytes with the default charset.
            DESKeySpec spec = new DESKeySpec(desKey.getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = factory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The IV is a constant, so whoever decrypts must use the same one.
            IvParameterSpec paramSpec = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);
            return cipher.doFinal(source);
        } catch (Exception e) {
            // SneakyThrows lets this checked Exception leave a method with no throws clause;
            // callers see any crypto failure wrapped once.
            throw new Exception(e);
        }
    }
}
