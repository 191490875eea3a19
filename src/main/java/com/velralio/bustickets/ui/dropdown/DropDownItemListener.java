/*
 * Callback that receives the text of the drop-down row that was tapped.
 */
package com.velralio.bustickets.ui.dropdown;

public interface DropDownItemListener {
	public void onItemSelected(String text);
}
