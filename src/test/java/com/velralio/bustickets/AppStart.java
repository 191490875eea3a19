package com.velralio.bustickets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (see README): Robolectric, the app's host here, creates the application and launches
 * the manifest's launcher activity as a tap on the app's icon would, then prints what the screen
 * shows, with the update offer if one opened. With -Dport=N the app's HTTP goes to the stand-in
 * server on that port.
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + app.getClass().getSimpleName() + ", showing "
                + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\":");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog \"" + shadowOf(dialog).getTitle() + "\": "
                    + shadowOf(dialog).getMessage());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + " text=\"" + field.getText()
                    + "\"" + (field.getHint() == null ? "" : " hint=\"" + field.getHint() + "\""));
        } else if (view.getContentDescription() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + view.getContentDescription() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
