/*
 * Drives the app under Robolectric through three flows: opening settings and running a manual
 * update check, accepting or declining an update offered when the app starts, and finding the
 * settings menu item on three screens. offerVersion edits version.xml in updateDir before
 * startApp, so the check made at start sees a higher number. awaitUpdateOffer then waits for that
 * check's dialog. startApp, waitFor and updateDir come from AppTestSupport.
 */
package com.velralio.bustickets.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.velralio.bustickets.AppTestSupport;
import com.velralio.bustickets.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The settings screen, the update check and download, the options menus. */
public class SettingsUpdateTest extends AppTestSupport {

    /**
     * Rewrites version.xml in place by replacing the exact text "<version>1</version>". If the
     * file holds any other value, replace changes nothing and no newer version is offered. Each
     * test calls it before startApp.
     */
    private void offerVersion(int version) throws Exception {
        File file = new File(updateDir, "version.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        Files.write(file.toPath(), xml.replace("<version>1</version>", "<version>" + version + "</version>")
                .getBytes("UTF-8"));
    }

    private AlertDialog awaitUpdateOffer() {
        // The dialog only appears once the check made at start has finished. So this waits for any
        // dialog, then uses its title to confirm it is the offer.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        return offer;
    }

    @Test
    public void settingsOpensChecksForUpdatesAndCloses() {
        MainSearchActivity main = startApp();
        main.findViewById(R.id.main_iv_config).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();

        settings.findViewById(R.id.settings_btn_update).performClick();
        // The manual check reports back asynchronously as a toast, so the test polls until one has
        // been shown.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        // the start's own check, long done, stayed silent
        assertEquals(1, ShadowToast.shownToastCount());
        // No dialog at all shows that neither check offered an update while version.xml was left
        // unchanged.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        settings.findViewById(R.id.settings_iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedButNotInstalledUnsigned() throws Exception {
        offerVersion(2);
        // Mounted storage is set before start because the apk is expected under the external
        // storage directory, as checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainSearchActivity main = startApp();

        AlertDialog offer = awaitUpdateOffer();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's dismissal and the next dialog's showing run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        AlertDialog progress = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(offer, progress);
        assertEquals("正在下载", shadowOf(progress).getTitle().toString());

        // The progress dialog closes when the download ends. The saved file must then match the
        // served apk byte for byte.
        waitFor(() -> !progress.isShowing());
        File apk = new File(Environment.getExternalStorageDirectory(), "download/bustickets.apk");
        assertArrayEquals(Files.readAllBytes(new File(updateDir, "bustickets.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        // No activity is started after the download, so no install screen is opened in this setup.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void laterDismissesTheOffer() throws Exception {
        offerVersion(2);
        startApp();

        AlertDialog offer = awaitUpdateOffer();
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        // The latest dialog is still the offer, which shows that declining opened no progress
        // dialog.
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eachScreenHasTheSettingsMenuItem() {
        Activity[] screens = {
                startApp(),
                Robolectric.buildActivity(SearchCityActivity.class).setup().get(),
                Robolectric.buildActivity(BusLinesActivity.class).setup().get() };
        for (Activity screen : screens) {
            // RoboMenu gives onCreateOptionsMenu a menu to inflate into without a real action bar.
            // A true return means the menu would be shown.
            RoboMenu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertNotNull(menu.findItem(R.id.action_settings));
        }
    }
}
