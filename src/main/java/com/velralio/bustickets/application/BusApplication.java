package com.velralio.bustickets.application;

import android.app.Application;
import android.content.Context;

public class BusApplication extends Application {
    /**
     * 应用实例
     */
    private static BusApplication instance;

    private int mode = 0;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static BusApplication getInstance() {
        return instance;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }
}
