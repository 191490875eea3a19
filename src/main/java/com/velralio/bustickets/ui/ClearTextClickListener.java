/*
 * Click handler that empties the activity's search input field by setting its text to an empty
 * string.
 */
package com.velralio.bustickets.ui;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
	final SearchCityActivity activity;

	ClearTextClickListener(SearchCityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.searchInput.setText("");
	}
}
