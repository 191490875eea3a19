/*
 * Opens the settings screen from the main search form on a tap, using the form activity as the
 * starting context.
 */
package com.velralio.bustickets.ui;

import android.content.Intent;
import android.view.View;

class ConfigClickListener implements View.OnClickListener {
	final MainSearchActivity activity;

	ConfigClickListener(MainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, SettingsActivity.class));
	}
}
