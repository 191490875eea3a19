/*
 * Swaps the start and end cities, both texts and ids, so each id stays paired with the name shown.
 */
package com.velralio.bustickets.ui;

import android.view.View;

// 交换城市
class SwitchCitiesListener implements View.OnClickListener {
	final MainSearchActivity activity;

	SwitchCitiesListener(MainSearchActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View view) {
		String startCity = activity.startCityEdit.getText().toString();
		activity.startCityEdit.setText(activity.endCityEdit.getText().toString());
		activity.endCityEdit.setText(startCity);
		
		// Without swapping ids too, the search would send an id that belongs to the other field's
		// name.
		int id = activity.startCityId;
		activity.startCityId = activity.endCityId;
		activity.endCityId = id;
		
		// 光标默认在末尾
		if(activity.startCityEdit.isFocused())
			activity.startCityEdit.setSelection(activity.startCityEdit.getText().length());
		// Each field's cursor is moved to the end only when that field has focus.
		if(activity.endCityEdit.isFocused())
			activity.endCityEdit.setSelection(activity.endCityEdit.getText().length());
	}
}
