/*
 * Empties the saved search history through CityDao. It then reloads the activity's history list so
 * the list shows the emptied data, and hides the clear button.
 */
package com.velralio.bustickets.ui;

import android.view.View;

import com.velralio.bustickets.db.CityDao;

class ClearHistoryClickListener implements View.OnClickListener {
	final SearchCityActivity activity;

	ClearHistoryClickListener(SearchCityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		CityDao.clearSearchCache();
		activity.loadHistory();
		activity.clearHistoryButton.setVisibility(View.GONE);
	}

}
