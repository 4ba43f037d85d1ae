/*
 * Robolectric tests for ScratchViewActivity, opened from the main screen's button. openScratch
 * builds it from the intent that click starts and fixes the prize so the numbers below are exact.
 * scratch sends a zig-zag of touch events over the card, and the tests check the chance counter,
 * the prize dialog and the credit to the user and referrer. Two more tests check that the
 * countdown stops and restarts with the screen, and that the referrer's credit leaves no request
 * threads behind.
 */
package com.cyrinex.earnmoney.spinwheel;

import static android.os.Looper.getMainLooper;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.openMainAs;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.registerUser;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.spinwheel.callbacks.ScratchReferrerResponseListener;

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
public class ScratchCardTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.freshBackend();
    }

    /** Opens the scratch screen from the main screen's button, as the user does, and lets the card show its prize. */
    private static ActivityController<ScratchViewActivity> openScratch(String email) {
        MainActivity main = openMainAs(email).get();
        main.findViewById(R.id.scratchwin).performClick();
        ActivityController<ScratchViewActivity> scratch =
                Robolectric.buildActivity(ScratchViewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        scratch.get().prizeCoins = 42; // drawn at random; two digits, so that the referrer's tenth is not zero
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        return scratch;
    }

    /** One stroke of the finger: down at the card's top left, then back and forth across it down to the given share of its height, up. */
    private static void scratch(View card, float share) {
        int width = card.getWidth();
        // Each 8 px step makes two moves, right at y and back left at y + 4, so the strokes cover
        // the card in rows 4 px apart down to the given share.
        float bottom = card.getHeight() * share;
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (float y = 0; y < bottom; y += 8) {
            card.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, width, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, y + 4, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, bottom, 0));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void referredUserScratchesHalfTheCardCollectsPrizeAndPaysReferrerATenth() throws Exception {
        registerUser("ref@example.com", "Ref", 1000, 2000, "REF001", "-");
        registerUser("amy@example.com", "Amy", 300, 400, "AMY001", "REF001");
        ActivityController<ScratchViewActivity> screen = openScratch("amy@example.com");
        // A user who has not scratched today starts with 75 chances.
        assertEquals("75 chances left.", text(screen.get().findViewById(R.id.chances_left)));
        assertEquals("+42", text(screen.get().findViewById(R.id.coin)));

        // 0.6 of the height is more than half the card, enough to reveal it.
        scratch(screen.get().findViewById(R.id.scratch_view), 0.6f);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("42", text(dialog.findViewById(R.id.coin)));

        dialog.findViewById(R.id.add).performClick();
        // A tenth of 42 comes out as 4, so the referrer goes from 1000 to 1004 and from 2000 to
        // 2004; Amy goes from 300 to 342 and from 400 to 442.
        waitFor(() -> (int) backend.user("ref@example.com").get("coins") == 1004);
        assertEquals(2004, backend.user("ref@example.com").get("lifeTimeEarning"));
        assertEquals(342, backend.user("amy@example.com").get("coins"));
        assertEquals(442, backend.user("amy@example.com").get("lifeTimeEarning"));
        SharedPreferences user = screen.get().getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals(342, user.getInt("coins", 0));
        assertEquals(442, user.getInt("lte", 0));
        // Collecting uses one chance.
        assertEquals("74 chances left.", text(screen.get().findViewById(R.id.chances_left)));
    }

    @Test
    public void scratchIsRefusedWithNoChanceLeft() throws Exception {
        registerUser("amy@example.com", "Amy", 300, 400, "AMY001", "-");
        ActivityController<ScratchViewActivity> screen = openScratch("amy@example.com");
        screen.get().chancesLeft = 0; // the day's last chance used; the countdown keeps it across a stop
        // A stop and start makes the screen redraw its label from chancesLeft.
        screen.pause().stop().start().resume();
        assertEquals("0 chances left.", text(screen.get().findViewById(R.id.chances_left)));

        scratch(screen.get().findViewById(R.id.scratch_view), 0.6f);
        waitFor(() -> "No chances left".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the label reads in the other wording, and no prize dialog opens.
        assertEquals("0 left chances", text(screen.get().findViewById(R.id.chances_left)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStoppedCardStopsItsCountdownAndItsStartRunsItAgain() throws Exception {
        registerUser("amy@example.com", "Amy", 300, 400, "AMY001", "-");
        ActivityController<ScratchViewActivity> screen = openScratch("amy@example.com");
        TextView time = screen.get().findViewById(R.id.time);
        screen.pause().stop();
        // The text is overwritten while stopped; it is unchanged 3 s later, so no countdown tick
        // ran.
        time.setText("stopped");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("stopped", text(time));
        screen.start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Within 2 s of restarting, the countdown writes again, starting at 23 : 59.
        assertTrue(text(time).startsWith("23 : 59 : "));
    }

    @Test
    public void theReferrersCreditLeavesNoRequestThreadsRunning() throws Exception {
        registerUser("ref@example.com", "Ref", 1000, 2000, "REF001", "-");
        // The screen is built directly, with only the referrer registered.
        ScratchViewActivity screen = Robolectric.buildActivity(ScratchViewActivity.class).setup().get();
        long threads = AppTestSupport.volleyThreads();
        // The listener is fed the real fetchDataReferral.php answer for REF001 with a prize of 42,
        // so the referrer gains 4.
        new ScratchReferrerResponseListener(screen, 42, "REF001").onResponse(AppTestSupport.post("fetchDataReferral.php", "code", "REF001"));
        waitFor(() -> (int) backend.user("ref@example.com").get("coins") == 1004);
        // The thread count falls back to the baseline, so the credit's request queue does not stay
        // running.
        waitFor(() -> AppTestSupport.volleyThreads() <= threads);
    }
}
