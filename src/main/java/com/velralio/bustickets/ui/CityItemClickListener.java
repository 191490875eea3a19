/*
 * Handles a tap on a city row. It first starts a new thread that saves the city to search history.
 * It then returns the city's name and id to the caller as RESULT_OK extras under
 * "extra_selected_city" and "extra_selected_city_id", and closes the activity.
 */
package com.velralio.bustickets.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velralio.bustickets.city.CityInfo;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final SearchCityActivity activity;

	CityItemClickListener(SearchCityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// 保存数据
		CityInfo city = activity.cityAdapter.getCity(position);
		
		new Thread(new SaveHistoryTask(this, city)).start();

		Intent intent = new Intent();
		intent.putExtra("extra_selected_city", city.cityName);
		intent.putExtra("extra_selected_city_id", city.cityId);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
