/*
 * Creates the SQLite file with a city list table and a recent-search table on first open;
 * DatabaseManager opens it through this helper.
 */
package com.velralio.bustickets.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class BusDatabaseHelper extends SQLiteOpenHelper {
	public BusDatabaseHelper(Context context) {
		// Schema version 1; a higher number would send existing installs to onUpgrade, whose body
		// is empty, so their tables would keep their current columns.
		super(context, "bus.db", null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase database) {
		// CityDao stores CityInfo.cityCode in the province column and sequence in level, so the
		// column names do not match the values.
		database.execSQL(""
				+ "CREATE TABLE IF NOT EXISTS " + "citys" + " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "city_id INTEGER NOT NULL, "
				+ "province TEXT, "
				+ "city TEXT, "
				+ "pinyin TEXT, "
				+ "jianpin TEXT, "
				+ "level INTEGER"
				+
				");");
		// Rows are only appended, so the newest search has the highest _id, which
		// queryRecentSearches sorts on.
		database.execSQL(""
				+ "CREATE TABLE IF NOT EXISTS " + "search_cache" + " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "city_id INTEGER NOT NULL, "
				+ "city TEXT, "
				+ "province TEXT"
				+
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}
}
