/*
 * Opens SearchCityActivity seeded with the clicked field's text. It uses request code 101 for the
 * start city field and 102 for the end city field, so MainSearchActivity.onActivityResult knows
 * which field to fill.
 */
package com.velralio.bustickets.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class CityFieldClickListener implements View.OnClickListener {
	final MainSearchActivity activity;

	CityFieldClickListener(MainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, SearchCityActivity.class);
		intent.putExtra("extra_search_key", 
				((EditText)view).getText().toString());

		if(view == activity.startCityEdit)
			activity.startActivityForResult(intent, 101);
		else if(view == activity.endCityEdit)
			activity.startActivityForResult(intent, 102);
	}
}
