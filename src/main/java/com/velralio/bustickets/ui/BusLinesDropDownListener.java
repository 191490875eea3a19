/*
 * Toggles the station drop-down on each tap: shows it with an up arrow when hidden, dismisses it
 * when shown, and does nothing before the load task creates it.
 */
package com.velralio.bustickets.ui;

import android.view.View;

import com.velralio.bustickets.R;

class BusLinesDropDownListener implements View.OnClickListener {
	final BusLinesActivity activity;
	
	BusLinesDropDownListener(BusLinesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(activity.stationDialog != null) {
			if(!activity.stationDialog.isShowing()) {
				// 展开箭头
				activity.dropDownArrow.setImageResource(R.drawable.ic_up_arrow);
				activity.stationDialog.show();
			} else {
				// The arrow is turned back down by DropDownDismissListener, not here.
				activity.stationDialog.dismiss();
			}
		}
	}
}
