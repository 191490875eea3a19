/*
 * Base for tests that each need a fresh app. setUpApp clears three singletons, makes AsyncTask
 * work run inline, copies the update files into a temporary folder and starts a local HTTP server.
 * The proxy properties point the app's requests at that server. startServer can be called again to
 * serve other bus data, and stopServer closes whichever server is current. startApp and waitFor
 * drive the main looper until a condition holds.
 */
package com.velralio.bustickets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velralio.bustickets.ui.MainSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs each test on a fresh app: the app's singletons are dropped (the host keeps static state
 * between tests), AsyncTasks run inline, and the stand-in server of stubs/ serves the app's HTTP
 * through the proxy properties, with the update files copied to a folder the test may change.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    protected File updateDir;
    protected HttpServer server;

    @Before
    public void setUpApp() throws Exception {
        // Each named class keeps a private static field called instance. Nulling it makes the next
        // getInstance build a new object, and a renamed field or class fails setup here.
        for (String name : new String[] { "city.CityHolder", "db.DatabaseManager", "prefs.Preferences" }) {
            Field instance = Class.forName("com.velralio.bustickets." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The override runs each AsyncTask's background work directly on the thread that executes
        // it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        updateDir = temp.newFolder("update");
        // The paths are relative, so tests must run with stubs/ under the working directory.
        // Copies go to updateDir so a test can change them without touching the originals.
        for (File file : new File("stubs/update").listFiles()) {
            Files.copy(file.toPath(), new File(updateDir, file.getName()).toPath());
        }
        startServer(new File("stubs/data/buslines.txt"));
    }

    /**
     * Any running server is stopped first so its port is freed. The new one is bound to port 0, a
     * free port the system picks, and the proxy properties then name that port.
     */
    protected void startServer(File busData) throws Exception {
        if (server != null) {
            server.stop(0);
        }
        server = StandInServer.start(0, busData, updateDir);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // stop(0) closes at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Launches the search form and waits until its city preload has filled the table. */
    protected MainSearchActivity startApp() {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        // The preload counts as done when key_sc_load_city is true in the bustickets preferences.
        // If storing fails, the flag stays false and waitFor fails the test.
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("bustickets",
                Context.MODE_PRIVATE).getBoolean("key_sc_load_city", false));
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // 200 rounds of a 25 ms sleep give other threads about five seconds of real time, with the
        // main looper idled after each round.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking once more after the loop makes a timeout fail as an assertion instead of
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }
}
