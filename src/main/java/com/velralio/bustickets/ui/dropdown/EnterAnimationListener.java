/*
 * Reacts to a DropDownDialog's opening animation by showing the dialog's content layout as the
 * animation starts. Repeat and end need nothing.
 */
package com.velralio.bustickets.ui.dropdown;

import android.view.View;
import android.view.animation.Animation;

class EnterAnimationListener implements Animation.AnimationListener {
	final DropDownDialog dialog;

	EnterAnimationListener(DropDownDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// The exit animation leaves the content GONE, so show it again for this opening.
		dialog.contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
