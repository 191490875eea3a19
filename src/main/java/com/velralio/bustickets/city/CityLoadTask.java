/*
 * Fills the holder's city list on whatever thread runs it: the first successful run parses the
 * bundled asset and stores the cities in the database, and later runs read them back from the
 * database instead.
 */
package com.velralio.bustickets.city;

import android.content.Context;

import com.velralio.bustickets.db.CityDao;
import com.velralio.bustickets.prefs.Preferences;

class CityLoadTask implements Runnable {
	final CityHolder cityHolder;
	final Context appContext;

	CityLoadTask(CityHolder cityHolder, Context appContext) {
		this.cityHolder = cityHolder;
		this.appContext = appContext;
	}

	@Override
	public void run() {
        if (Preferences.getInstance().getBoolean("key_sc_load_city", false)) {
            cityHolder.cities = CityDao.queryCities();
        } else {
            cityHolder.cities = CityLoader.loadCities(appContext);
            int rows = CityDao.insertCities(cityHolder.cities);
            // The flag is set only when every parsed city was inserted, so a partial insert makes
            // the next run parse the asset again.
            if (rows == cityHolder.cities.size()) {
                Preferences.getInstance().putBoolean("key_sc_load_city", true);
            }
        }

	}
}
