/*
 * Caches one drop-down row's label and divider views on the row's tag, together with its dialog.
 */
package com.velralio.bustickets.ui.dropdown;

import android.view.View;
import android.widget.TextView;

class DropDownViewHolder {
	TextView label;
	View divider;
	
	final DropDownDialog dialog;
	DropDownViewHolder(DropDownDialog dialog) {
		super();
		this.dialog = dialog;
	}
}
