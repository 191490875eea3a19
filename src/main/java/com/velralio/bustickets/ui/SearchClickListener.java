/*
 * Checks the search form and opens BusLinesActivity with the chosen city ids and the field texts.
 */
package com.velralio.bustickets.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velralio.bustickets.R;
import com.velralio.bustickets.crypto.DensityUtil;

class SearchClickListener implements View.OnClickListener {
	final MainSearchActivity activity;

	SearchClickListener(MainSearchActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View view) {
		// Blocks the search only when both fields are empty; one filled field is enough to
		// continue.
		if(TextUtils.isEmpty(activity.startCityEdit.getText().toString()) &&
				TextUtils.isEmpty(activity.endCityEdit.getText().toString())) {
			Toast.makeText(activity, R.string.toast_empty_input, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Network is checked before launching, so the lines screen is not opened when it reports
		// no connection.
		if(!DensityUtil.isNetworkAvailable(activity)) {
			// 没有网络连接
			Toast.makeText(activity, R.string.toast_network_unavailable, Toast.LENGTH_SHORT).show();
			return;
		}
		
		Intent loadIntent = new Intent(activity, BusLinesActivity.class);
		
		// An id is -1 for any field whose city was not picked from search; the extra keys match
		// BusLinesActivity.readIntentExtras.
		loadIntent.putExtra("extra_from_location_id", activity.startCityId);
		loadIntent.putExtra("extra_to_location_id", activity.endCityId);
		loadIntent.putExtra("extra_from_location", activity.startCityEdit.getText().toString());
		loadIntent.putExtra("extra_to_location", activity.endCityEdit.getText().toString());
		activity.startActivity(loadIntent);
	}
}
