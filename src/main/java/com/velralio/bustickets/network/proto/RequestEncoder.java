/*
 * Turns raw request bytes into a URL-safe string: DES-encrypt them with the key from native code,
 * Base64-encode the result, then URL-encode it as UTF-8.
 */
package com.velralio.bustickets.network.proto;

import com.velralio.bustickets.crypto.CryptoUtils;
import com.velralio.bustickets.natives.NativeUtils;

import java.net.URLEncoder;

public class RequestEncoder {
    public static String encode(byte[] source) {
        String desKey = NativeUtils.getReqDESKey();
        String str = null;
        try {
            str = URLEncoder.encode(CryptoUtils.toBase64(CryptoUtils.desEncrypt(desKey, source)),
                    "UTF-8");
        } catch (Exception e) {
            // Any failure is printed and the method returns null.
            e.printStackTrace();
        }
        return str;
    }

}
