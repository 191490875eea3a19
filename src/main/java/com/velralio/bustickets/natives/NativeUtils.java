/*
 * Declares two methods implemented in a native library, which the static block loads when the
 * class is first used.
 */
package com.velralio.bustickets.natives;

public class NativeUtils {
    public static native String getVerifyString(String[] arrayOfUrlParam);

    public static native String getReqDESKey();

    static {
        System.loadLibrary("Native_Verifier");
    }
}
