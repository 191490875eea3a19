/*
 * Keeps a process-wide handle to the running Application so code without a Context can reach the
 * app context, plus one shared status bar height value.
 */
package com.velralio.bustickets.application;

import android.app.Application;
import android.content.Context;

public class BusApplication extends Application {
    /**
     * 应用实例
     */
    private static BusApplication instance;

    private int statusBarHeight = 0;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static BusApplication getInstance() {
        return instance;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Until this runs, instance is null and getAppContext throws NullPointerException.
        instance = this;
    }
}
