/*
 * Drives the app end to end in Robolectric and prints what each screen shows. start optionally
 * routes HTTP to a local port, launches the manifest's launcher activity and idles the main
 * looper, then prints the view texts and any showing dialog. When cities are given, pick fills
 * each field through the city picker. start then clicks search and builds the bus lines screen
 * from the started intent, polling it until it loads or closes. texts and collect flatten a view
 * tree into printable strings. All steps share the one main looper and the CityHolder singleton.
 */
package com.velralio.bustickets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velralio.bustickets.city.CityHolder;
import com.velralio.bustickets.ui.BusLinesActivity;
import com.velralio.bustickets.ui.SearchCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (see README): Robolectric, the app's host here, creates the application and launches
 * the manifest's launcher activity as a tap on the app's icon would, then prints what the screen
 * shows, with the update offer if one opened. With -Dport=N the app's HTTP goes to the stand-in
 * server on that port. With -Dfrom=CITY -Dto=CITY it then picks the first match of each in the
 * city picker, taps search and prints the bus lines screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        String port = System.getProperty("port");
        if (port != null) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent names the activity class, which is loaded by name so the run follows
        // whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The sleep gives background threads real time to work, and idle then runs whatever they
        // queued on the main looper.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + app.getClass().getSimpleName() + ", showing "
                + main.getClass().getSimpleName() + " \"" + main.getTitle() + "\":");
        for (String item : texts(main.findViewById(android.R.id.content))) {
            System.out.println("  " + item);
        }
        // Only the latest dialog is looked at, and nothing is printed if it was already dismissed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog \"" + shadowOf(dialog).getTitle() + "\": "
                    + shadowOf(dialog).getMessage());
        }

        String from = System.getProperty("from");
        String to = System.getProperty("to");
        // With neither city given, the run ends after the start screen. With one given, pick skips
        // the other and the search still runs.
        if (from == null && to == null) {
            return;
        }
        pick(main, R.id.main_et_start_city, from);
        pick(main, R.id.main_et_end_city, to);
        main.findViewById(R.id.main_btn_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        // No started activity means the form refused the search, and its latest toast says why.
        if (search == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        BusLinesActivity lines = Robolectric.buildActivity(BusLinesActivity.class, search).setup().get();
        View loading = lines.findViewById(R.id.bl_rl_loading);
        // Polls up to 600 rounds of 50 ms, about 30 seconds, and stops early once the loading view
        // hides or the screen starts finishing.
        for (int i = 0; i < 600 && !lines.isFinishing() && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A finishing screen means the search failed, and the latest toast holds its message.
        if (lines.isFinishing()) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast() + " (the screen closed)");
            return;
        }
        System.out.println("BusLinesActivity " + texts(lines.findViewById(R.id.bl_tv_title))
                + ", station " + texts(lines.findViewById(R.id.bl_tv_cur_station)) + ":");
        ListView list = (ListView) lines.findViewById(R.id.bl_lv_lines);
        // list.getAdapter() is the ListView's own adapter, which also counts footer views, so a
        // footer prints as a last row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + String.join(" | ", texts(list.getAdapter().getView(i, null, list))));
        }
    }

    /** Taps the field and, in the picker it opens, the first city matching the name. */
    private static void pick(Activity main, int fieldId, String name) {
        if (name == null) {
            return;
        }
        CityHolder cities = CityHolder.getInstance(main);
        // Up to 100 rounds, each advancing the main looper 50 ms, while the loader thread fills
        // CityHolder. If the name never matches, the pick goes on and reports no match.
        for (int i = 0; i < 100 && cities.searchCities(name).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A lone ACTION_UP event at (0, 0) is dispatched to the field, which is enough to make it
        // start the picker for a result.
        main.findViewById(fieldId).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Robolectric records the request instead of launching it, so the picker is built by hand
        // from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SearchCityActivity picker = Robolectric.buildActivity(SearchCityActivity.class, request.intent)
                .setup().get();
        ((TextView) picker.findViewById(R.id.et_search_input)).setText(name);
        ListView matches = (ListView) picker.findViewById(R.id.lv_search_history);
        if (matches.getAdapter().getCount() == 0) {
            System.out.println("No city matches " + name);
            return;
        }
        // Tapping row 0 makes the picker set its result. receiveResult then delivers that result
        // to the form under the original request, as onActivityResult would.
        matches.performItemClick(null, 0, 0);
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        System.out.println("Picked " + texts(main.findViewById(fieldId)));
    }

    /** The texts (hints of empty fields in brackets) and image descriptions <...> of the views. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            // An empty field with a hint prints as [hint], for example [出发城市]. Other text views
            // print their quoted text, including "" when there is no hint.
            out.add(field.length() > 0 || field.getHint() == null ? "\"" + field.getText() + "\""
                    : "[" + field.getHint() + "]");
        } else if (view.getContentDescription() != null) {
            out.add("<" + view.getContentDescription() + ">");
        }
        // Recurses depth first, so items come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
