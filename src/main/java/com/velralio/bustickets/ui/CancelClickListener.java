/*
 * Click handler that closes SearchCityActivity with RESULT_CANCELED. The result is set before
 * finish so that the caller receives the cancellation.
 */
package com.velralio.bustickets.ui;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final SearchCityActivity activity;

	CancelClickListener(SearchCityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
