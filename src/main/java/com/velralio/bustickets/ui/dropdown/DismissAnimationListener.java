/*
 * Listens to the dialog's exit animation. When the animation ends, it hides the content layout and
 * posts a DismissRunnable to the list view, so the actual window dismissal runs on a later pass of
 * the UI message queue.
 */
package com.velralio.bustickets.ui.dropdown;

import android.view.View;
import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
	final DropDownDialog dialog;

	DismissAnimationListener(DropDownDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.contentLayout.setVisibility(View.GONE);
		dialog.listView.post(new DismissRunnable(this));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
