/*
 * Covers the city list and the picker. openPicker builds SearchCityActivity from an intent or a
 * search key. touch opens the picker from a form field the way a finger would. choose delivers a
 * picker result straight to the form. The tests check the preload from the file or the table,
 * searching, recent searches, clearing the input, cancelling and swapping the two cities.
 */
package com.velralio.bustickets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velralio.bustickets.AppTestSupport;
import com.velralio.bustickets.R;
import com.velralio.bustickets.city.CityHolder;
import com.velralio.bustickets.city.CityInfo;
import com.velralio.bustickets.db.CityDao;
import com.velralio.bustickets.prefs.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

/** The start's city preload, picking a city, recent searches, cancel, switch. */
public class CityTest extends AppTestSupport {

    private static SearchCityActivity openPicker(Intent intent) {
        return Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
    }

    /**
     * extra_search_key prefills the picker's input, and the picker searches it at once.
     */
    private static SearchCityActivity openPicker(String key) {
        return openPicker(new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class)
                .putExtra("extra_search_key", key));
    }

    private static ShadowActivity.IntentForResult touch(MainSearchActivity main, EditText field) {
        // A single ACTION_UP event at (0, 0) makes the field start the picker, which Robolectric
        // records instead of launching.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static String rowText(SearchCityActivity picker, int position) {
        ListView list = (ListView) picker.findViewById(R.id.lv_search_history);
        // The text comes from cityAdapter's own row, which can include the province, as in
        // 石家庄(河北).
        View row = picker.cityAdapter.getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_city)).getText().toString();
    }

    /**
     * Sends a result the way the picker would, without opening it. Code 101 fills the start field
     * and 102 the end field.
     */
    static void choose(MainSearchActivity main, int requestCode, String name, int id) {
        main.onActivityResult(requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("extra_selected_city", name).putExtra("extra_selected_city_id", id));
    }

    @Test
    public void startShowsFormAndPreloadsCitiesFromFile() {
        MainSearchActivity main = startApp();

        assertEquals("出发城市", main.startCityEdit.getHint().toString());
        assertEquals("到达城市", main.endCityEdit.getHint().toString());
        List<CityInfo> cities = CityDao.queryCities();
        assertEquals(13, cities.size());
        CityInfo first = cities.get(0);
        assertEquals(1, first.cityId);
        assertEquals("北京", first.cityName);
        assertEquals("beijing", first.pinyin);
        assertEquals("bj", first.initial);
        // The city code reads "-" and the sequence starts at 1 for the first stored city.
        assertEquals("-", first.cityCode);
        assertEquals(1, first.sequence);
        assertEquals("石家庄", cities.get(3).cityName);
    }

    @Test
    public void secondStartReadsTheTableNotTheFile() {
        // Setting the flag and storing a single city before launch shows the source. Finding ceshi
        // but not bei proves the table was read, not the file.
        Preferences.getInstance().putBoolean("key_sc_load_city", true);
        CityInfo stored = new CityInfo();
        stored.cityId = 99;
        stored.cityName = "测试";
        stored.pinyin = "ceshi";
        stored.initial = "cs";
        stored.cityCode = "-";
        CityDao.insertCities(Collections.singletonList(stored));

        startApp();

        CityHolder holder = CityHolder.getInstance(RuntimeEnvironment.getApplication());
        // The holder is filled on its own thread, so the test waits for the search to succeed.
        waitFor(() -> holder.searchCities("ceshi").size() == 1);
        assertTrue(holder.searchCities("bei").isEmpty());
    }

    @Test
    public void searchMatchesNamePinyinAndInitialsInAnyCase() {
        startApp();
        CityHolder holder = CityHolder.getInstance(RuntimeEnvironment.getApplication());

        assertEquals("石家庄", holder.searchCities("家庄").get(0).cityName);
        assertEquals("北京", holder.searchCities("BEI").get(0).cityName);
        // "SZ" is lowercased to "sz", which starts the initials of both cities. They come back in
        // the order of the loaded list.
        List<CityInfo> sz = holder.searchCities("SZ");
        assertEquals(2, sz.size());
        assertEquals("苏州", sz.get(0).cityName);
        assertEquals("深圳", sz.get(1).cityName);
        assertTrue(holder.searchCities("xyz").isEmpty());
    }

    @Test
    public void pickingACityFillsTheFieldAndTheHistory() {
        MainSearchActivity main = startApp();
        ShadowActivity.IntentForResult request = touch(main, main.startCityEdit);
        assertEquals(101, request.requestCode);
        assertEquals("出发城市", request.intent.getStringExtra("extra_search_hint"));

        SearchCityActivity picker = openPicker(request.intent);
        assertEquals("出发城市", picker.searchInput.getHint().toString());
        picker.searchInput.setText("shi");
        // Only 石家庄's pinyin or initials start with "shi" among the loaded cities.
        assertEquals(1, picker.cityAdapter.getCount());
        assertEquals("石家庄(河北)", rowText(picker, 0));
        ((ListView) picker.findViewById(R.id.lv_search_history)).performItemClick(null, 0, 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        main.onActivityResult(101, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("石家庄", main.startCityEdit.getText().toString());
        assertEquals(4, main.startCityId);
        // The recent search may be stored after the result returns, so the test waits for it.
        waitFor(() -> !CityDao.queryRecentSearches().isEmpty());
        assertEquals("石家庄", CityDao.queryRecentSearches().get(0).cityName);
    }

    @Test
    public void emptyInputShowsRecentCitiesUntilCleared() {
        startApp();
        List<CityInfo> cities = CityDao.queryCities();
        // Index 1 is saved twice. The second save neither adds a row nor moves it up, so three
        // rows show: 上海, 天津, 北京.
        for (int index : new int[] { 0, 1, 2, 1 }) {
            CityDao.saveSearchCache(cities.get(index));
        }

        // An empty key lists recent searches instead of matches, and the clear button shows with
        // them.
        SearchCityActivity picker = openPicker("");
        assertEquals(3, picker.cityAdapter.getCount());
        assertEquals("上海", rowText(picker, 0));
        assertEquals("天津", rowText(picker, 1));
        assertEquals("北京", rowText(picker, 2));
        assertEquals(View.VISIBLE, picker.clearHistoryButton.getVisibility());

        picker.clearHistoryButton.performClick();
        assertEquals(0, picker.cityAdapter.getCount());
        assertEquals(View.GONE, picker.clearHistoryButton.getVisibility());
        assertTrue(CityDao.queryRecentSearches().isEmpty());
    }

    @Test
    public void clearTextIconEmptiesTheInput() {
        startApp();
        SearchCityActivity picker = openPicker("bei");
        View clear = picker.findViewById(R.id.search_city_iv_clear);
        assertEquals("北京", picker.cityAdapter.getCityName(0));
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        assertEquals("", picker.searchInput.getText().toString());
        // The input is empty again but no recent searches were saved here, so the list stays
        // empty.
        assertEquals(0, picker.cityAdapter.getCount());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void backFromThePickerLeavesTheFieldAsItWas() {
        MainSearchActivity main = startApp();
        // The end field is filled first. Touching it passes the current name to the picker as its
        // search key.
        choose(main, 102, "北京", 1);
        ShadowActivity.IntentForResult request = touch(main, main.endCityEdit);
        assertEquals(102, request.requestCode);
        assertEquals("北京", request.intent.getStringExtra("extra_search_key"));

        SearchCityActivity picker = openPicker(request.intent);
        picker.findViewById(R.id.btn_back).performClick();
        assertTrue(picker.isFinishing());
        // Back finishes with RESULT_CANCELED, and the form keeps both the name and the id it had.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        main.onActivityResult(102, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("北京", main.endCityEdit.getText().toString());
        assertEquals(1, main.endCityId);
    }

    @Test
    public void switchSwapsNamesAndIds() {
        MainSearchActivity main = startApp();
        choose(main, 101, "北京", 1);
        choose(main, 102, "石家庄", 4);

        // Switching swaps both the names and the ids, so the next search uses the reversed pair.
        main.findViewById(R.id.main_iv_switch).performClick();
        assertEquals("石家庄", main.startCityEdit.getText().toString());
        assertEquals(4, main.startCityId);
        assertEquals("北京", main.endCityEdit.getText().toString());
        assertEquals(1, main.endCityId);
    }
}
