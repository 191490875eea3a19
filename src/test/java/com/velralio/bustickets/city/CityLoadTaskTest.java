/*
 * Checks that city loading keeps the store all or nothing. The citys table is created early with a
 * trigger that aborts one insert. One CityLoadTask run then holds all cities in memory but stores
 * none and leaves the loaded flag false. After the trigger is dropped, a second run stores every
 * city and sets the flag.
 */
package com.velralio.bustickets.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velralio.bustickets.AppTestSupport;
import com.velralio.bustickets.db.CityDao;
import com.velralio.bustickets.prefs.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start's city preload, when the cities can't be stored, reads the file again next time. */
public class CityLoadTaskTest extends AppTestSupport {

    @Test
    public void aFailedStoreLeavesTheFileForTheNextStart() {
        Context app = RuntimeEnvironment.getApplication();
        // The table is created before the app opens the database so that the trigger can be
        // attached to it.
        SQLiteDatabase db = app.openOrCreateDatabase("bus.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE citys (_id INTEGER PRIMARY KEY AUTOINCREMENT, city_id INTEGER NOT NULL,"
                + " province TEXT, city TEXT, pinyin TEXT, jianpin TEXT, level INTEGER)");
        // The trigger aborts only the insert of city_id 13 with SQLite's disk-full message, so the
        // store fails partway through the list.
        db.execSQL("CREATE TRIGGER disk_full BEFORE INSERT ON citys WHEN NEW.city_id = 13"
                + " BEGIN SELECT RAISE(ABORT, 'database or disk is full'); END");
        // A holder made directly, not through getInstance, so no loader thread starts on its own.
        CityHolder holder = new CityHolder();

        // run() is called on this thread, so the load is complete when it returns.
        new CityLoadTask(holder, app).run();
        assertEquals(13, holder.cities.size());
        // Rows 1 to 12 inserted before the failure were not kept either.
        assertTrue(CityDao.queryCities().isEmpty());
        assertFalse(Preferences.getInstance().getBoolean("key_sc_load_city", false));

        // Dropping the trigger and closing this handle lets the next run's inserts succeed.
        db.execSQL("DROP TRIGGER disk_full");
        db.close();
        new CityLoadTask(holder, app).run();
        assertEquals(13, CityDao.queryCities().size());
        assertTrue(Preferences.getInstance().getBoolean("key_sc_load_city", false));
    }
}
