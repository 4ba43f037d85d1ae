/*
 * Robolectric tests for OfferActivity, which lists the Firebase "Offer" node in a RecyclerView
 * through OfferAdapter and shows a banner fetched from the backend. setUp registers a referrer
 * with 1000 coins and a user referred by that referrer's code, whose 200 coins and 300 lifetime
 * earnings give the expected balances. putOffers writes one hidden and one visible offer, row
 * idles the looper before reading a bound row, and read fetches a Firebase value by waiting for a
 * single-value listener. The main test runs the whole flow: open the steps sheet, open the link,
 * wait out the verification time, collect, then check both users' balances.
 */
package com.cyrinex.earnmoney.spinwheel;

import static android.os.Looper.getMainLooper;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity.OfferAdapter.OfferViewHolder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** Offers (tasks): list them, do one, collect its coins; the banner; the screen without offers. */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {
    private BackendServer backend;
    private OfferActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.freshBackend();
        // Picasso takes its context from this provider, which Robolectric does not start unasked;
        // image loading for rows and the banner depends on it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.registerUser("ref@example.com", "Ref", 1000, 1000, "REFCODE", "-");
        // The referral code is read back from the backend, so the second user is linked to
        // whatever code the backend stored.
        String code = (String) backend.user("ref@example.com").get("referralCode");
        AppTestSupport.registerUser("user@example.com", "User", 200, 300, "USERCODE", code);
    }

    /**
     * Each offer pays 50 coins and needs 60000 ms between opening its link and collecting.
     */
    private static Map<String, Object> offer(String key, boolean hide) {
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("keyId", key);
        offer.put("name", "Install " + key);
        offer.put("desc", "Open it once");
        offer.put("link", "play.example/" + key);
        offer.put("imageLink", "https://img.example/" + key + ".png");
        offer.put("coin", 50);
        offer.put("extraTime", 60000);
        offer.put("extras", "1. Install 2. Open");
        offer.put("hide", hide);
        return offer;
    }

    /** The offers as the console stores them: the hidden one first, so the visible one sits at position 1. */
    private static void putOffers() {
        Map<String, Object> offers = new LinkedHashMap<>();
        offers.put("o1", offer("o1", true));
        offers.put("o2", offer("o2", false));
        FirebaseDatabase.getInstance().getReference("Offer").setValue(offers);
    }

    private OfferViewHolder row(int position) {
        // Idling 100 ms lets the RecyclerView apply pending updates and bind rows before the
        // lookup; an unbound position returns null.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return (OfferViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static Object read(String path) {
        // Idling first applies earlier writes before the read.
        shadowOf(getMainLooper()).idle();
        // A one-slot array lets the listener hand back its value; null means no answer yet, and a
        // missing node becomes "none", so the wait also ends when nothing is stored.
        Object[] value = {null};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.exists() ? snapshot.getValue(Object.class) : "none";
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        waitFor(() -> value[0] != null);
        return value[0];
    }

    @Test
    public void listsDoesAndCollectsAnOfferPayingTheReferrer() {
        putOffers();
        backend.putBanner("7", "https://img.example/banner.png", "https://promo.example/deal", "YES");
        AppTestSupport.openMainAs("user@example.com");
        activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // The banner gets its click listener only once a banner is chosen, so waiting for it means
        // the banner request has finished.
        waitFor(() -> activity.quizView.hasOnClickListeners());

        // The banner from getBanner.php opens its link.
        activity.quizView.performClick();
        assertEquals("https://promo.example/deal", shadowOf(activity).getNextStartedActivity().getDataString());

        // One visible row: the hidden offer is collapsed.
        assertEquals(0, row(0).itemView.getLayoutParams().height);
        OfferViewHolder row = row(1);
        assertEquals("Install o2", row.nameView.getText().toString());
        assertEquals("Open it once", row.descView.getText().toString());
        assertEquals("+50", row.coinView.getText().toString());
        assertEquals(View.GONE, activity.gifView.getVisibility());

        // The steps sheet, and its button opens the link and stores when the offer can be collected.
        row.itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("1. Install 2. Open", ((TextView) sheet.findViewById(R.id.extras)).getText().toString());
        long before = System.currentTimeMillis();
        sheet.findViewById(R.id.click).performClick();
        assertFalse(sheet.isShowing());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://play.example/o2", browser.getDataString());
        // The completion record is keyed by "uid-" followed by the user's code, and stays disabled
        // until collected.
        Map<?, ?> completion = (Map<?, ?>) read("Offer/o2/completedUsers/uid-USERCODE");
        assertEquals(false, completion.get("isEnabled"));
        long endTime = (Long) completion.get("timestamp");
        // The stored time is the click time plus extraTime, so it lies between before + 60000 and
        // now + 60000.
        assertTrue(endTime >= before + 60000 && endTime <= System.currentTimeMillis() + 60000);

        // Listed again, the row waits for that time, then offers Collect.
        row = row(1);
        assertEquals("Verifying", row.coinView.getText().toString());
        // 61 s of looper time passes the 60 s wait, so the row switches to Collect.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Collect", row.coinView.getText().toString());

        // Collecting pays the offer's coins, marks it completed and pays the referrer a tenth.
        Dialog loading = activity.adapter.loadingDialog;
        row.clickView.performClick();
        assertTrue(loading.isShowing());
        assertEquals(View.GONE, row.clickView.getVisibility());
        // The referrer gets a tenth of 50, so 1000 becomes 1005, and the user's 200 and 300 become
        // 250 and 350; the wait is on the referrer's credit.
        waitFor(() -> Integer.valueOf(1005).equals(backend.user("ref@example.com").get("coins")));
        assertEquals(250, backend.user("user@example.com").get("coins"));
        assertEquals(350, backend.user("user@example.com").get("lifeTimeEarning"));
        assertEquals(1005, backend.user("ref@example.com").get("lifeTimeEarning"));
        SharedPreferences user = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals(250, user.getInt("coins", 0));
        assertEquals(350, user.getInt("lte", 0));
        assertEquals(true, ((Map<?, ?>) read("Offer/o2/completedUsers/uid-USERCODE")).get("isEnabled"));
        assertFalse(loading.isShowing());

        // Listed again, the collected offer is collapsed; Close finishes the screen.
        assertEquals(0, row(1).itemView.getLayoutParams().height);
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutOffersOrBannerShowsNoOfferAndALocalBanner() {
        // No offers and no banner are stored, so the screen has to fall back to its own banner.
        AppTestSupport.openMainAs("user@example.com");
        activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        waitFor(() -> activity.quizView.hasOnClickListeners());
        assertEquals("No Offer", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.gifView.getVisibility());
        assertNotNull(activity.quizView.getDrawable());
        activity.quizView.performClick();
        String link = shadowOf(activity).getNextStartedActivity().getDataString();
        // The local banner opens one of three links; the link itself is the failure message, so a
        // mismatch shows what was opened.
        assertTrue(link, link.matches("https://YOUR_QUREKA_ID.*|http://www.atmegame.com/.*|https://www.gamezop.com/.*"));
    }

    @Test
    public void aRowRecycledFromAHiddenOfferIsShownAtItsHeight() {
        putOffers();
        AppTestSupport.openMainAs("user@example.com");
        activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        waitFor(() -> activity.adapter != null);
        // A holder is created and bound by hand: binding the hidden position 0 sets height 0, and
        // binding position 1 must restore WRAP_CONTENT, or a reused row would stay collapsed.
        RecyclerView.ViewHolder holder = activity.adapter.onCreateViewHolder(activity.findViewById(R.id.recyclerView), 0);
        activity.adapter.onBindViewHolder(holder, 0);
        assertEquals(0, holder.itemView.getLayoutParams().height);
        activity.adapter.onBindViewHolder(holder, 1);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.getLayoutParams().height);
    }
}
