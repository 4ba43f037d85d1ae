package com.cyrinex.earnmoney.spinwheel;

import static android.os.Looper.getMainLooper;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.openMainAs;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.registerUser;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import backend.BackendServer;

import com.ashby.earnmoneygames.spintowin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpinWheelTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.freshBackend();
    }

    /** Opens the spin screen from the main screen's button, as the user does. */
    private static ActivityController<SpinWheelActivity> openSpin(String email) {
        MainActivity main = openMainAs(email).get();
        main.findViewById(R.id.pstw).performClick();
        return Robolectric.buildActivity(SpinWheelActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void referredUserSpinsCollectsPrizeAndPaysReferrerATenth() throws Exception {
        registerUser("ref@example.com", "Ref", 1000, 2000, "REF001", "-");
        registerUser("amy@example.com", "Amy", 300, 400, "AMY001", "REF001");
        ActivityController<SpinWheelActivity> spin = openSpin("amy@example.com");
        assertEquals("75 chances left.", text(spin.get().findViewById(R.id.chances_left)));

        SpinWheelActivity.RANDOM.setSeed(7); // the wheel turns 720 + 196 degrees: read at 360 - 196 = 164, in the sector of 200
        spin.get().findViewById(R.id.spin).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("200", text(dialog.findViewById(R.id.coin)));

        dialog.findViewById(R.id.add).performClick();
        waitFor(() -> (int) backend.user("ref@example.com").get("coins") == 1020);
        assertEquals(2020, backend.user("ref@example.com").get("lifeTimeEarning"));
        assertEquals(500, backend.user("amy@example.com").get("coins"));
        assertEquals(600, backend.user("amy@example.com").get("lifeTimeEarning"));
        SharedPreferences user = spin.get().getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals(500, user.getInt("coins", 0));
        assertEquals(600, user.getInt("lte", 0));
        assertEquals("74 chances left.", text(spin.get().findViewById(R.id.chances_left)));
    }

    @Test
    public void spinIsRefusedWithNoChanceLeft() throws Exception {
        registerUser("amy@example.com", "Amy", 300, 400, "AMY001", "-");
        ActivityController<SpinWheelActivity> spin = openSpin("amy@example.com");
        spin.get().chancesLeft = 0; // the day's last chance used; the countdown keeps it across a stop
        spin.pause().stop();
        Robolectric.buildActivity(ScratchViewActivity.class).setup(); // the card's first day sets its own 75 chances, not these
        spin.start().resume();
        assertEquals("0 chances left.", text(spin.get().findViewById(R.id.chances_left)));

        spin.get().findViewById(R.id.spin).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("No chances left", ShadowToast.getTextOfLatestToast());
        assertNull(spin.get().findViewById(R.id.main_spin_wheel).getAnimation());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStoppedWheelStopsItsCountdownAndItsStartRunsItAgain() throws Exception {
        registerUser("amy@example.com", "Amy", 300, 400, "AMY001", "-");
        ActivityController<SpinWheelActivity> spin = openSpin("amy@example.com");
        TextView button = spin.get().findViewById(R.id.time);
        spin.pause().stop();
        button.setText("stopped");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("stopped", text(button));
        spin.start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("SPIN", text(button));
    }
}
