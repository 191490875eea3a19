/*
 * Runnable that saves one chosen city to search history through CityDao. CityItemClickListener
 * starts it on a new thread.
 */
package com.velralio.bustickets.ui;

import com.velralio.bustickets.city.CityInfo;
import com.velralio.bustickets.db.CityDao;

class SaveHistoryTask implements Runnable {
	final CityItemClickListener parent;
	final CityInfo city;

	SaveHistoryTask(CityItemClickListener parent, CityInfo city) {
		super();
		this.parent = parent;
		this.city = city;
	}

	@Override
	public void run() {
		CityDao.saveSearchCache(city);
	}

}
