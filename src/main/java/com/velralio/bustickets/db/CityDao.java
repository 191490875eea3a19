/*
 * Maps CityInfo objects to and from the citys and search_cache tables through the shared
 * DatabaseManager. City rows are written in one batch and read back sorted by level; searches are
 * appended one row at a time and read back newest first, with duplicate city ids removed. Every
 * method is static, and each one closes the cursors it opens.
 */
package com.velralio.bustickets.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.velralio.bustickets.city.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class CityDao {
	private static final String TAG = CityDao.class.getSimpleName();

	/**
	 * Returns bulkInsert's row count, which is 0 if any row fails because the whole batch is then
	 * rolled back.
	 */
	public static int insertCities(List<CityInfo> cities) {
		List<ContentValues> values = new ArrayList<ContentValues>();
		for (CityInfo city : cities) {
			ContentValues v = new ContentValues();
			v.put("city_id", city.cityId);
			v.put("province", city.cityCode);
			v.put("city", city.cityName);
			v.put("pinyin", city.pinyin);
			v.put("jianpin", city.initial);
			v.put("level", city.sequence);

			values.add(v);
		}

		return (int) DatabaseManager.getInstance().bulkInsert("citys", null, values);
	}

	public static ArrayList<CityInfo> queryCities() {
		// Values are read back by position, so this array's order must match the indexes 0 to 5
		// used below.
		String[] columns = { "city_id", "province", "city", "pinyin", "jianpin", "level" };
		Cursor cursor = DatabaseManager
				.getInstance().query(
						"citys", 
						columns, null,
						null, null, null,
						"level ASC");
		ArrayList<CityInfo> cities = new ArrayList<CityInfo>();

		while (cursor.moveToNext()) {
			CityInfo city = new CityInfo();
			int cityId = cursor.getInt(0);
			String cityCode = cursor.getString(1);
			String cityName = cursor.getString(2);
			String pinyin = cursor.getString(3);
			String initial = cursor.getString(4);
			int sequence = cursor.getInt(5);
			
			city.cityId = cityId;
			city.cityCode = cityCode;
			city.cityName = cityName;
			city.pinyin = pinyin;
			city.initial = initial;
			city.sequence = sequence;
			
			cities.add(city);
		}
		if (cursor != null) {
			cursor.close();
		}
		return cities;
	}
	
	/**
	 * Appends without checking for an existing row, so repeated searches for one city add
	 * duplicate rows; queryRecentSearches removes them on read.
	 */
	public static void saveSearchCache(CityInfo city) {
		ContentValues v = new ContentValues();
		v.put("city_id", city.cityId);
		v.put("city", city.cityName);
		v.put("province", city.cityCode);
		
		DatabaseManager.getInstance().insert("search_cache", null, v);
	}
	
	public static ArrayList<CityInfo> queryRecentSearches() {
		ArrayList<CityInfo> result = new ArrayList<CityInfo>();
		
		// The limit applies to raw rows before duplicates are removed, so 10 rows holding only 4
		// distinct cities yield 4 results.
		int cacheCount = 10;
		
		String sql = "SELECT *" + "FROM search_cache "
				+ "ORDER BY _id DESC LIMIT " + cacheCount + ";";
		Cursor cursor = DatabaseManager.getInstance().rawQuery(sql, null);
		while(cursor.moveToNext()) {
			int cityId = cursor.getInt(cursor.getColumnIndexOrThrow("city_id"));
			String cityName = cursor.getString(cursor.getColumnIndexOrThrow("city"));
			String cityCode = cursor.getString(cursor.getColumnIndexOrThrow("province"));
			
			// skip cities already in the result
			boolean existed = false;
			// Rows arrive in descending _id order, so this linear scan keeps the newest occurrence
			// of each city.
			for(CityInfo city : result) {
				if(cityId == city.cityId) {
					existed = true;
					break;
				}
			}
			if(!existed) {
				CityInfo city = new CityInfo();
				city.cityId = cityId;
				city.cityName = cityName;
				city.cityCode = cityCode;
				
				result.add(city);
			}
		}
		cursor.close();
		
		return result;
	}

	/**
	 * Returns the number of deleted rows, or -1 if the delete throws; the condition "_id > 0"
	 * matches every row because AUTOINCREMENT ids start at 1.
	 */
	public static int clearSearchCache() {
		int result = -1;
		try {
			result = DatabaseManager.getInstance().delete("search_cache", "_id > 0",
					null);
		} catch (Exception e) {}
		return result;
	}
}
