/*
 * Reads two facts through Android's services: this device's ANDROID_ID setting and the versionCode
 * of the app's own installed package.
 */
package com.velralio.bustickets.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class AppVersion {
    /**
     * The device's ANDROID_ID, or "" where it has none, since the request encodes it.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return deviceId == null ? "" : deviceId;
    }

    /**
     * The installed versionCode, or 0 if the package is not found.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no optional package details, since only versionCode is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
