/*
 * A tap on the mask outside the list calls the dialog's animated dismiss rather than closing it
 * immediately.
 */
package com.velralio.bustickets.ui.dropdown;

import android.view.View;

class OuterMaskClickListener implements View.OnClickListener {
	final DropDownDialog dialog;

	OuterMaskClickListener(DropDownDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
