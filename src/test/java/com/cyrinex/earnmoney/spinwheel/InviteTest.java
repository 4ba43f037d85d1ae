/*
 * Robolectric tests of the invite screens, run against a reset backend with real activities. The
 * first follows the main screen's share button to the invite screen. It checks the displayed code
 * and coins and the two copy targets. It also checks sharing to the com.whatsapp package with and
 * without a launcher, the generic chooser, the earnings link and back. The other two open the
 * earnings screen for an owner with two referred friends and for a user with none.
 */
package com.cyrinex.earnmoney.spinwheel;

import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashby.earnmoneygames.spintowin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() throws Exception {
        freshBackend();
    }

    /**
     * The view is cast without a check, so the id must belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Adds an activity with a MAIN/LAUNCHER filter for the package to the shadow package manager,
     * so that package appears installed with a launchable entry.
     */
    private static void installLauncher(String pkg) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void inviteFriendsSharesAndCopiesTheCode() throws Exception {
        // Coins (7000) and lifetime earning (9000) differ, so the coin total shown on the invite
        // screen shows which field it reads.
        registerUser("inv@mail.example", "Inv", 7000, 9000, "INVCOD", "-");
        MainActivity main = openMainAs("inv@mail.example").get();
        main.findViewById(R.id.share).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteFriends.class.getName(), started.getComponent().getClassName());
        // The captured intent, with whatever extras the main screen put on it, is used to start
        // the invite screen.
        InviteFriends invite = Robolectric.buildActivity(InviteFriends.class, started).setup().get();
        assertEquals("INVCOD", text(invite, R.id.referral_link));
        assertEquals("7000", text(invite, R.id.totalCoins));

        // Both the t3 view and the code text must copy the code, and clearing the clip first keeps
        // an earlier copy from satisfying the check.
        for (int id : new int[] {R.id.t3, R.id.referral_link}) {
            clipboard().clearPrimaryClip();
            invite.findViewById(id).performClick();
            assertEquals("INVCOD", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        }

        invite.findViewById(R.id.whatsapp).performClick();
        // An always-true condition just idles the main looper once, so the snackbar is in place
        // before it is read.
        waitFor(() -> true);
        View snack = invite.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Application Found.", ((TextView) snack).getText().toString());
        // Without a launcher for the package, the screen shows a snackbar and starts nothing.
        assertNull(shadowOf(invite).getNextStartedActivity());

        installLauncher("com.whatsapp");
        invite.findViewById(R.id.whatsapp).performClick();
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Once installed, the share intent must name the package explicitly rather than go through
        // a chooser.
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("REFER CODE => INVCOD"));
        invite.findViewById(R.id.others).performClick();
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the text is checked there.
        Intent chosen = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(chosen.getStringExtra(Intent.EXTRA_TEXT).contains("REFER CODE => INVCOD"));

        invite.findViewById(R.id.friendsCommission).performClick();
        assertEquals(InviteEarnings.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
        invite.findViewById(R.id.back).performClick();
        // Back must finish the invite screen rather than start another activity.
        assertTrue(invite.isFinishing());
    }

    @Test
    public void inviteEarningsListsReferredFriendsWithTotals() throws Exception {
        // Ann and Bob name OWNCOD as referrer; Eve, referred by nobody, must not appear in the
        // owner's list.
        registerUser("owner@mail.example", "Owner", 3000, 3000, "OWNCOD", "-");
        registerUser("ann@mail.example", "Ann", 5000, 5000, "ANNCOD", "OWNCOD");
        registerUser("bob@mail.example", "Bob", 1000, 12000, "BOBCOD", "OWNCOD");
        registerUser("eve@mail.example", "Eve", 9000, 9000, "EVECOD", "-");
        openMainAs("owner@mail.example");
        // Started without extras, after openMainAs has filled the "user" preferences for the
        // owner.
        InviteEarnings earnings = Robolectric.buildActivity(InviteEarnings.class).setup().get();
        assertEquals("3000", text(earnings, R.id.totalCoins));

        // The friends count comes back from the backend, so the test waits for it before reading
        // the other figures.
        waitFor(() -> "2".equals(text(earnings, R.id.totalFriendsJoined)));
        // The expected figures match a tenth of each friend's lifetime earning: 500 for Ann's 5000
        // and 1200 for Bob's 12000, not Bob's 1000 coins, so 1700 in total.
        assertEquals("1700", text(earnings, R.id.totalReferrerCoins));
        RecyclerView list = earnings.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child rows until it is measured and laid out, and 1000 by 2000
        // leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        // The assertions expect Ann's row first, then Bob's.
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("500", ((TextView) list.getChildAt(0).findViewById(R.id.coins)).getText().toString());
        assertEquals("Bob", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("1200", ((TextView) list.getChildAt(1).findViewById(R.id.coins)).getText().toString());

        earnings.findViewById(R.id.refer).performClick();
        Intent invite = shadowOf(earnings).getNextStartedActivity();
        assertEquals(InviteFriends.class.getName(), invite.getComponent().getClassName());
        // The owner's own code must travel in the referLink extra.
        assertEquals("OWNCOD", invite.getStringExtra("referLink"));
        earnings.findViewById(R.id.back).performClick();
        assertTrue(earnings.isFinishing());
    }

    @Test
    public void inviteEarningsWithoutFriendsShowsEmptyState() throws Exception {
        registerUser("lone@mail.example", "Lone", 3000, 3000, "LONCOD", "-");
        openMainAs("lone@mail.example");
        InviteEarnings earnings = Robolectric.buildActivity(InviteEarnings.class).setup().get();
        // A user with no referred friends gets a toast reading "Empty", and waitFor polls until it
        // appears.
        waitFor(() -> "Empty".equals(ShadowToast.getTextOfLatestToast()));
        // referralDialog is a field of the earnings screen and must be closed once the empty reply
        // has been handled.
        assertFalse(earnings.referralDialog.isShowing());
        assertEquals("0", text(earnings, R.id.totalFriendsJoined));
        assertEquals("0", text(earnings, R.id.totalReferrerCoins));
        // With no friends, no adapter is attached at all, not even an empty one.
        assertNull(((RecyclerView) earnings.findViewById(R.id.recyclerView)).getAdapter());
    }
}
