/*
 * Holds one city list for the whole app and answers name searches over it. getInstance creates the
 * holder once under the class lock and starts a CityLoadTask thread that fills the cities field.
 * searchCities reads that field without locking and returns an empty list until the loader has set
 * it.
 */
package com.velralio.bustickets.city;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cities for the whole app. The first getInstance starts CityLoadTask on its own thread;
 * until it has run, searches find nothing.
 */
public class CityHolder {
    private static CityHolder instance;

    /**
     * Volatile, so a list set by the loader thread is seen by searches on other threads.
     */
    volatile List<CityInfo> cities;

    public static synchronized CityHolder getInstance(Context context) {
        if (instance == null) {
            instance = new CityHolder();
            // The loader gets the application context, which lives as long as the app rather than
            // the calling activity.
            new Thread(new CityLoadTask(instance, context.getApplicationContext())).start();
        }
        return instance;
    }

    /**
     * Cities whose name holds the key, or whose pinyin or initials start with it in any case.
     */
    public ArrayList<CityInfo> searchCities(String key) {
        ArrayList<CityInfo> result = new ArrayList<CityInfo>();
        // The field is read once so the whole loop walks a single list. An empty key matches every
        // city because contains("") is true.
        List<CityInfo> loaded = cities;
        if (loaded != null) {
            // Only pinyin and initials are compared in lower case. For example, "BEI" becomes
            // "bei" and matches pinyin "beijing", while the Chinese name is matched exactly.
            String lowerKey = key.toLowerCase();
            for (CityInfo city : loaded) {
                if (city.cityName.contains(key) || city.pinyin.toLowerCase().startsWith(lowerKey)
                        || city.initial.toLowerCase().startsWith(lowerKey)) {
                    result.add(city);
                }
            }
        }
        return result;
    }
}
