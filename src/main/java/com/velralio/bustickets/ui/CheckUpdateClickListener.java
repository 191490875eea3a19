/*
 * Runs an update check each time the settings screen's update button is tapped, building a new
 * UpdateChecker on that activity for every tap.
 */
package com.velralio.bustickets.ui;

import android.view.View;

import com.velralio.bustickets.update.UpdateChecker;

class CheckUpdateClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	CheckUpdateClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Checks from the settings screen; false lets it say so when the app is already the latest.
		UpdateChecker updateChecker = new UpdateChecker(activity);
		updateChecker.checkForUpdate(false);
	}
}
