package com.velralio.bustickets.ui;

import android.view.View;

import com.velralio.bustickets.update.UpdateChecker;

class ResetClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	ResetClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Starts an update check tied to the settings activity, with false passed to
		// checkForUpdate as is.
		UpdateChecker updateChecker = new UpdateChecker(activity);
		updateChecker.checkForUpdate(false);
	}
}
