/*
 * Turns the drop-down arrow back to the down icon whenever the station dialog closes, whether by a
 * selection, a second tap or a touch outside.
 */
package com.velralio.bustickets.ui;

import android.content.DialogInterface;

import com.velralio.bustickets.R;

class DropDownDismissListener implements DialogInterface.OnDismissListener {
	final BusLinesLoadTask task;
	
	DropDownDismissListener(BusLinesLoadTask task) {
		this.task = task;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		// 下拉着的箭头
		task.activity.dropDownArrow.setImageResource(R.drawable.ic_down_arrow);
	}
}
