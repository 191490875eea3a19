/*
 * Applies a station chosen in the drop-down: shows its name, filters the adapter by it, scrolls to
 * the first row, then closes the dialog, which resets the arrow.
 */
package com.velralio.bustickets.ui;

import com.velralio.bustickets.ui.dropdown.DropDownItemListener;

class StationSelectedListener implements DropDownItemListener {
	final BusLinesLoadTask task;
	
	StationSelectedListener(BusLinesLoadTask task) {
		this.task = task;
	}
	
	@Override
	public void onItemSelected(String item) {
		// 选择了某一站点
		task.activity.currentStation.setText(item);
		task.activity.adapter.filterByStation(item);
		// 滑动到顶部
		task.activity.linesList.setSelection(0);
		task.activity.stationDialog.dismiss();
	}
}
