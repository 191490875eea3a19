/*
 * Closes the bus lines screen when the back image is tapped, going through BaseActivity.finish so
 * the theme's close animation plays.
 */
package com.velralio.bustickets.ui;

import android.view.View;

class BusLinesBackListener implements View.OnClickListener {
	final BusLinesActivity activity;
	
	BusLinesBackListener(BusLinesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
