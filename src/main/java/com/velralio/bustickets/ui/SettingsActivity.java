/*
 * Builds the settings screen from its layout and wires the back icon and the update button to
 * listeners that keep this activity.
 */
package com.velralio.bustickets.ui;

import android.os.Bundle;

import com.velralio.bustickets.R;

/**
 * Settings screen: a back icon and the update check.
 */
public class SettingsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first; before that, findViewById finds nothing to attach the
		// listeners to.
		setContentView(R.layout.activity_settings);

		findViewById(R.id.settings_iv_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.settings_btn_update).setOnClickListener(new CheckUpdateClickListener(this));
	}
}
