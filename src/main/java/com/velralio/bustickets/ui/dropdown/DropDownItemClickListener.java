/*
 * Forwards a tapped row's text, taken from the dialog's adapter, to the dialog's listener. Taps
 * are ignored while no listener is set, and the dialog is not dismissed here.
 */
package com.velralio.bustickets.ui.dropdown;

import android.view.View;
import android.widget.AdapterView;

class DropDownItemClickListener implements AdapterView.OnItemClickListener {
	final DropDownDialog dialog;

	DropDownItemClickListener(DropDownDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (dialog.listener != null) {
			dialog.listener.onItemSelected(dialog.adapter.getItemText(position));
		}
	}

}
