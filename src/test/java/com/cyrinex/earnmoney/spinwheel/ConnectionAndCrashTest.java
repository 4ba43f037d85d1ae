/*
 * Robolectric tests of the main screen's no-connection dialog and of crash recording, each
 * starting from a reset backend with one registered, unreferred user. The network test fakes the
 * active network through the ConnectivityManager shadow and broadcasts the change by hand. It
 * checks that Retry while offline replaces the dialog with a new one, while Retry online only
 * dismisses it. The crash test invokes the default uncaught-exception handler, turns its process
 * exit into an exception, then checks the saved preferences and that the next start sends one
 * report.
 */
package com.cyrinex.earnmoney.spinwheel;

import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.freshBackend;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.openMainAs;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.registerUser;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import backend.BackendServer;

import com.ashby.earnmoneygames.spintowin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.security.Permission;

/** The no-connection dialog of the main screen, and the crash report of the next start. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionAndCrashTest {
    /**
     * Kept so the crash test can read the reports the backend received.
     */
    private BackendServer backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = freshBackend();
        // Passing "-" as referredBy registers a user nobody referred.
        registerUser("rich@mail.example", "Rich", 7000, 7000, "RICH01", "-");
    }

    @Test
    public void droppedNetworkShowsTheNoConnectionDialogAndRetryChecksAgain() {
        openMainAs("rich@mail.example");
        // The main screen opens online; only this faked drop should bring up the dialog.
        setNetwork(false);
        // The broadcast is sent by hand, and idling the main looper delivers it to registered
        // receivers.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.retry).performClick();
        // Retry while still offline must close the first dialog and show a distinct new one rather
        // than reuse it.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing() && !dialog.isShowing());

        setNetwork(true);
        again.findViewById(R.id.retry).performClick();
        // Online, Retry opens no new dialog, so the latest is still the second one, now hidden.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertFalse(again.isShowing());
    }

    @Test
    public void crashIsSavedAndReportedAtTheNextStart() {
        SecurityManager none = System.getSecurityManager();
        // The handler is expected to exit the process, which would end the test JVM; this manager
        // allows every permission but turns System.exit into a SecurityException carrying the
        // status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The handler is whatever the app installed as default; the assertion below expects it
            // to exit with status 1.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            // Reached only if the handler returns instead of exiting.
            fail("the handler returned without exiting");
        } catch (SecurityException exit) {
            assertEquals("exit 1", exit.getMessage());
        } finally {
            // The previous manager is restored even when an assertion fails, so later tests run
            // without the override.
            System.setSecurityManager(none);
        }
        // The crash is expected in the default shared preferences, with isCrashed true and message
        // "boom".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean("isCrashed", false));
        assertEquals("boom", prefs.getString("message", null));

        openMainAs("rich@mail.example");
        // waitFor runs the main looper until the flag reads false; the default true makes a
        // missing key count as not yet cleared.
        waitFor(() -> !prefs.getBoolean("isCrashed", true));
        assertEquals(1, backend.crashReports().size());
        // Joining the two fields lets one assertion check both the message "boom" and the app
        // version "1.0".
        assertEquals("boom 1.0", backend.crashReports().get(0).get("message") + " " + backend.crashReports().get(0).get("appVersion"));
    }

    /**
     * Installs a Wi-Fi NetworkInfo whose detailed state and state are both CONNECTED or both
     * DISCONNECTED, and which is marked available in either case, as the shadow's active network.
     */
    private void setNetwork(boolean connected) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
