/*
 * Lazily created process-wide wrapper around one private SharedPreferences file; it is built from
 * the application context, so callers need no context of their own.
 */
package com.velralio.bustickets.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velralio.bustickets.application.BusApplication;

public class Preferences {
	private static Preferences instance;
	private static String PREFS_NAME = "bustickets";
	
	private SharedPreferences prefs;
	
	private Preferences(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	/**
	 * Synchronized so that two threads calling it first at the same time share one instance.
	 */
	public static synchronized Preferences getInstance() {
		if (instance == null) {
			instance = new Preferences(BusApplication.getAppContext());
		}
		return instance;
	}
	
	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously and blocks the calling thread until the value is stored.
		editor.commit();
	}
	
	public boolean getBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

}
