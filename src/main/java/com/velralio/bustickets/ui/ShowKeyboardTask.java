/*
 * TimerTask that gets the InputMethodManager from the search input's context and asks it to show
 * the soft keyboard for the activity's search input, with no flags.
 */
package com.velralio.bustickets.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final SearchCityActivity activity;

	ShowKeyboardTask(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(activity.searchInput, 0);
	}

}
