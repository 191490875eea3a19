/*
 * Click handler that closes the given SettingsActivity by calling finish on it when tapped.
 */
package com.velralio.bustickets.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	BackClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
