/*
 * Robolectric tests for ReedemActivity. setUp registers referrer REFAAA with 1000 coins and 2000
 * lifetime earnings. openRedeemAs registers a user referred by REFAAA with the given coins and
 * 100000 more lifetime earnings, logs them in, then opens the redeem screen. Each test picks a
 * method and an amount, fills edit1 to edit3 and clicks reedem. It then checks what reached the
 * backend, the balances on both sides, the cached prefs and the next screen.
 */
package com.cyrinex.earnmoney.spinwheel;

import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import backend.BackendServer;

import com.ashby.earnmoneygames.spintowin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = freshBackend();
        registerUser("ref@mail.example", "Ref", 1000, 2000, "REFAAA", "-");
    }

    /** Registers a user referred by REFAAA, logs them in through MainActivity and opens the redeem screen. */
    private ReedemActivity openRedeemAs(int coins) throws Exception {
        registerUser("user@mail.example", "User", coins, coins + 100000, "USRBBB", "REFAAA");
        openMainAs("user@mail.example");
        return Robolectric.buildActivity(ReedemActivity.class).setup().get();
    }

    private static void fill(ReedemActivity activity, String... texts) {
        // Texts fill edit1, edit2 and edit3 in order; when fewer texts are given, the later fields
        // are left as they were.
        int[] ids = {R.id.edit1, R.id.edit2, R.id.edit3};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
    }

    private static int intOf(Map<String, Object> row, String key) {
        // The value is accepted whether the map holds it as a number or as text.
        return Integer.parseInt(String.valueOf(row.get(key)));
    }

    @Test
    public void redeemDebitsUserStoresWithdrawalAndPaysReferrer() throws Exception {
        ReedemActivity activity = openRedeemAs(400000);
        activity.findViewById(R.id.phonepe).performClick();
        assertEquals("UPI id", ((EditText) activity.findViewById(R.id.edit2)).getHint().toString());
        // Worked numbers: from 400000 coins the ₹500 withdrawal leaves 50000, so it costs 350000;
        // lifetime 500000 drops to 150000, and the referrer gets a tenth, 35000.
        activity.findViewById(R.id.l500).performClick();
        fill(activity, "Holder", "holder@upi", "9876543210");
        activity.findViewById(R.id.reedem).performClick();

        // The referrer's credit can land after the withdrawal, so the wait covers both.
        waitFor(() -> backend.withdrawals().size() == 1 && intOf(backend.user("ref@mail.example"), "coins") != 1000);
        Map<String, String> withdrawal = backend.withdrawals().get(0);
        assertEquals("PhonePe", withdrawal.get("method"));
        assertEquals("₹500", withdrawal.get("money"));
        assertEquals("holder@upi", withdrawal.get("i2"));
        Map<String, Object> user = backend.user("user@mail.example");
        assertEquals(50000, intOf(user, "coins"));
        assertEquals(150000, intOf(user, "lifeTimeEarning"));
        SharedPreferences prefs = activity.getSharedPreferences("user", 0);
        assertEquals(50000, prefs.getInt("coins", -1));
        assertEquals(150000, prefs.getInt("lte", -1));
        Map<String, Object> referrer = backend.user("ref@mail.example");
        assertEquals(1000 + 35000, intOf(referrer, "coins"));
        assertEquals(2000 + 35000, intOf(referrer, "lifeTimeEarning"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawSuccess.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFieldSendsNothingAndIsMarkedRequired() throws Exception {
        ReedemActivity activity = openRedeemAs(400000);
        activity.findViewById(R.id.l100).performClick();
        fill(activity, "Holder", "", "9876543210");
        activity.findViewById(R.id.reedem).performClick();

        // Only the empty field gets the "Required" error.
        assertEquals("Required", ((EditText) activity.findViewById(R.id.edit2)).getError().toString());
        assertNull(((EditText) activity.findViewById(R.id.edit1)).getError());
        // The sleep and the idle give any request that was sent time to arrive, so an empty
        // withdrawals list means nothing was sent.
        Thread.sleep(500);
        waitFor(() -> true);
        assertTrue(backend.withdrawals().isEmpty());
        assertEquals(400000, intOf(backend.user("user@mail.example"), "coins"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void amountMustBeChosenAndAffordable() throws Exception {
        ReedemActivity activity = openRedeemAs(200000);
        fill(activity, "Holder", "holder@mail.example", "9876543210");
        activity.findViewById(R.id.reedem).performClick();
        // With no amount selected, submit stops at this toast.
        assertEquals("Select money to continue", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.paypal).performClick();
        assertEquals("Paypal id", ((EditText) activity.findViewById(R.id.edit2)).getHint().toString());
        activity.findViewById(R.id.l100).performClick();
        // With 200000 coins, ₹100 is refused as soon as it is selected.
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        // The toast is reset, so the next assertion proves that submitting shows the refusal
        // again.
        ShadowToast.reset();
        activity.findViewById(R.id.reedem).performClick();
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        waitFor(() -> true);
        assertTrue(backend.withdrawals().isEmpty());
        assertEquals(200000, intOf(backend.user("user@mail.example"), "coins"));
    }

    @Test
    public void aFailedWithdrawalIsNotShownAsSuccess() throws Exception {
        openRedeemAs(400000);
        // replyNext sets the body of the next withdraw.php answer; a null reply leads to "Try
        // again later", and a JSON message is shown as given.
        String[][] replies = {{null, "Try again later"}, {"{\"message\":\"Failed\"}", "Failed"}};
        for (String[] reply : replies) {
            backend.replyNext("withdraw.php", reply[0]);
            // A fresh screen for each reply, for the same logged-in user.
            ReedemActivity activity = Robolectric.buildActivity(ReedemActivity.class).setup().get();
            activity.findViewById(R.id.phonepe).performClick();
            activity.findViewById(R.id.l100).performClick();
            fill(activity, "Holder", "holder@upi", "9876543210");
            activity.findViewById(R.id.reedem).performClick();
            waitFor(() -> reply[1].equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
