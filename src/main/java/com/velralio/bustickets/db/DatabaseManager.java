/*
 * A lazily created singleton that owns the one BusDatabaseHelper and routes every read and write
 * through synchronized methods, so calls from different threads reach the database one at a time.
 * It is built from BusApplication.getAppContext, so the first getInstance call must come after the
 * Application's onCreate.
 */
package com.velralio.bustickets.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velralio.bustickets.application.BusApplication;

import java.util.List;

class DatabaseManager {
	private static DatabaseManager instance;
	private static BusDatabaseHelper dbHelper;

	private DatabaseManager(Context context){
		dbHelper = new BusDatabaseHelper(context);
	}
	
	public static synchronized DatabaseManager getInstance(){
		if(instance == null){
			instance = new DatabaseManager(BusApplication.getAppContext());
		}
		return instance;
	}
	
	public synchronized int delete(String table, String where, String[] whereArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int res = database.delete(table, where, whereArgs);
        return res;
    }
	
	public synchronized long insert(String table, String nullColumnHack,
			ContentValues values) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long rowId = database.insert(table, nullColumnHack, values);
		return rowId;
	}

	/**
	 * Inserts all rows in one transaction and stops at the first failed insert (rowId below 0),
	 * skipping setTransactionSuccessful so that endTransaction rolls everything back. For example,
	 * with 5 values where the third fails, rows reaches 2, is then reset to 0, and no rows are
	 * kept. An empty list commits an empty transaction and returns 0.
	 */
	public synchronized long bulkInsert(String table, String nullColumnHack,
			List<ContentValues> values) {
		long rowId = 0;
		int rows = 0;

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		database.beginTransaction();

		for (ContentValues v : values) {
			rowId = database.insert(table, nullColumnHack, v);
			if (rowId < 0) {
				break;
			}
			rows++;
		}
		if (rowId < 0) {
			rows = 0;
		} else {
			database.setTransactionSuccessful();
		}
		database.endTransaction();

		return rows;
	}
	
	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery(sql, selectionArgs);
		return cursor;
	}
	
	public synchronized Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		Cursor cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, sortOrder);
		return cursor;
	}
}
