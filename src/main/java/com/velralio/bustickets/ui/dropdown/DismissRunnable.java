/*
 * Posted once the exit animation ends. It calls dismissImmediately, which runs the base
 * AlertDialog dismissal that DropDownDialog.dismiss does not call itself.
 */
package com.velralio.bustickets.ui.dropdown;

class DismissRunnable implements Runnable {
	final DismissAnimationListener animationListener;

	DismissRunnable(DismissAnimationListener animationListener) {
		super();
		this.animationListener = animationListener;
	}

	@Override
	public void run() {
		animationListener.dialog.dismissImmediately();
	}
}
