/*
 * Robolectric tests for the start of the app, the main screen, its quiz and game links and the
 * privacy page, each run against a fresh BackendServer. AppTestSupport does the setup:
 * registerUser seeds accounts, openMainAs logs one in and opens MainActivity, and waitFor polls
 * until backend or Firebase answers arrive. The tests write isHidden values to Firebase nodes and
 * check which cards show or hide. They check which intent each button starts, which browser the
 * links choose, and that leaving the screen detaches its listeners. clickAndNext clears pending
 * intents before each click, so each assertion sees only the intent that click started.
 */
package com.cyrinex.earnmoney.spinwheel;

import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.freshBackend;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.openMainAs;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.registerUser;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;

import app.spinwheel.callbacks.CrashHandler;

import backend.BackendServer;

import com.ashby.earnmoneygames.spintowin.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The start, the main screen and its buttons, the quiz and game links, the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * LINKS and URLS are parallel arrays: the button at index i must open URLS[i], so a new link
     * needs an entry at the same index in both.
     */
    private static final int[] LINKS = {R.id.playquiz, R.id.playgames, R.id.spinb, R.id.spinc};
    private static final String[] URLS = {"https://327.win.qureka.com", "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID",
            "http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn", "https://327.win.predchamp.com"};

    private BackendServer backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A new backend for each test, so users, delays and device reports from one test never
        // reach another.
        backend = freshBackend();
    }

    @Test
    public void newUserIsSentToSignUp() {
        // The application must be an SW and must already have installed a CrashHandler as the
        // default handler before any activity is built.
        assertTrue(app instanceof SW && Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only create() runs: with no one logged in, MainActivity finishes itself there and starts
        // SignUpActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, launcher).create().get();
        assertTrue(main.isFinishing());
        assertEquals(SignUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenFillsCardsAndButtonsOpenTheirScreens() throws Exception {
        registerUser("rich@mail.example", "Rich", 7000, 7000, "RICH01", "-");
        backend.delayNext("fetchData.php", 500); // the Tasks node answers first
        ActivityController<MainActivity> first = openMainAs("rich@mail.example");
        // The Tasks card still turns VISIBLE for a user with 7000 lifetime earnings, even though
        // the user data arrives after the node.
        waitFor(() -> first.get().tasks.getVisibility() == View.VISIBLE);
        // The fetched coins are cached in prefs "user" under "coins", which other screens read.
        assertEquals(7000, app.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("coins", 0));
        assertEquals("7000", ((TextView) first.get().findViewById(R.id.totalCoins)).getText().toString());
        assertEquals(ReedemActivity.class.getName(), clickAndNext(first.get(), R.id.reedem).getComponent().getClassName());
        MainActivity main = startAgainAs(first, "rich@mail.example");
        // Each start of the main screen sends one device report, so the second start brings the
        // count to 2.
        waitFor(() -> backend.deviceReports().size() == 2);
        // Model and app version are joined into one string, so a failure shows both values at
        // once.
        assertEquals(Build.MODEL + " 1.0", backend.deviceReports().get(0).get("model") + " " + backend.deviceReports().get(0).get("appVersion"));

        // Only "Game" starts with G, so only that node is set to "yes" and the other four are set
        // to "no".
        for (String node : new String[]{"Game", "Spins", "Quiz", "Reedem", "Tasks"}) {
            FirebaseDatabase.getInstance().getReference(node).child("isHidden").setValue(node.startsWith("G") ? "yes" : "no");
        }
        // Waiting for playgame to hide shows that the listeners have run; spinb and spinc have no
        // node written here and show because this user passes the earning gates.
        waitFor(() -> main.playgame.getVisibility() == View.GONE);
        for (View card : new View[]{main.playquiz, main.spins, main.reedem, main.tasks, main.spinb, main.spinc}) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }
        // A later change to one node hides its card while the screen is open, so the listener
        // keeps listening after its first answer.
        FirebaseDatabase.getInstance().getReference("Spins").child("isHidden").setValue("yes");
        waitFor(() -> main.spins.getVisibility() == View.GONE);

        assertEquals(SpinWheelActivity.class.getName(), clickAndNext(main, R.id.pstw).getComponent().getClassName());
        assertEquals(ScratchViewActivity.class.getName(), clickAndNext(main, R.id.scratchwin).getComponent().getClassName());
        assertEquals(OfferActivity.class.getName(), clickAndNext(main, R.id.tasks).getComponent().getClassName());
        // contact_us starts a chooser, and the mail intent sits inside it as EXTRA_INTENT.
        Intent mail = clickAndNext(main, R.id.contact_us).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " mailto:", mail.getAction() + " " + mail.getData());
        Intent privacy = clickAndNext(main, R.id.pp);
        // The privacy page gets its URL as the "link" extra.
        assertEquals("https://backend.example/spinwheel/privacyPolicy.html", privacy.getStringExtra("link"));
        assertEquals("market://details?id=" + app.getPackageName(), clickAndNext(main, R.id.rate_us).getDataString());
        Intent invite = clickAndNext(main, R.id.share);
        // For this user, share opens InviteFriends with the referral code as referLink; the
        // newcomer test shows a chooser instead.
        assertEquals(InviteFriends.class.getName() + " RICH01", invite.getComponent().getClassName() + " " + invite.getStringExtra("referLink"));
    }

    @Test
    public void newcomerGetsNoRedeemNoTasksNoSpinningLinksAndTheShareChooser() throws Exception {
        // 300 coins and 300 lifetime earnings fall below the gates that this test checks: redeem,
        // Tasks and both spin links.
        registerUser("new@mail.example", "New", 300, 300, "NEW001", "-");
        MainActivity main = openMainAs("new@mail.example").get();
        // Tasks says "no" yet the card goes GONE, so the lifetime-earning gate wins over the
        // node's value.
        FirebaseDatabase.getInstance().getReference("Tasks").child("isHidden").setValue("no");
        waitFor(() -> main.tasks.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.spinb.getVisibility());
        assertEquals(View.GONE, main.spinc.getVisibility());

        main.reedem.performClick();
        assertEquals("Not Enough Coins", ShadowToast.getTextOfLatestToast());
        Intent chooser = clickAndNext(main, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text embeds the user's own code after "=> ".
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("=> NEW001"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.rate_us.performClick();
        assertEquals("Failed to load market apps.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizAndGameLinksOpenACustomTabInABrowserThatSupportsThem() throws Exception {
        // The plain browser is installed first, so the choice shown below is made by Custom Tabs
        // support and not by install order.
        installBrowser("org.example.plainbrowser", false);
        installBrowser("org.example.tabsbrowser", true);
        registerUser("rich@mail.example", "Rich", 7000, 7000, "RICH01", "-");
        MainActivity main = openMainAs("rich@mail.example").get();
        for (int i = 0; i < LINKS.length; i++) {
            Intent tab = clickAndNext(main, LINKS[i]);
            // A trailing slash is removed before comparing, so URLS entries without a path still
            // match the opened URI.
            assertEquals("org.example.tabsbrowser " + URLS[i], tab.getPackage() + " " + tab.getDataString().replaceAll("/$", ""));
            // The session extra marks the intent as a Custom Tab launch rather than a plain view.
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        }
    }

    @Test
    public void withoutCustomTabsTheLinksFallBackToChromeThenToAnyBrowser() throws Exception {
        registerUser("rich@mail.example", "Rich", 7000, 7000, "RICH01", "-");
        MainActivity main = openMainAs("rich@mail.example").get();
        // With no browser installed at all, every link is pinned to the com.android.chrome
        // package.
        for (int i = 0; i < LINKS.length; i++) {
            Intent chrome = clickAndNext(main, LINKS[i]);
            assertEquals("com.android.chrome " + URLS[i], chrome.getPackage() + " " + chrome.getDataString().replaceAll("/$", ""));
        }
        installBrowser("org.example.plainbrowser", false);
        // With activity checking on, an intent pinned to com.android.chrome no longer resolves, so
        // the links fall back to an intent with no package, which the plain browser handles; a
        // null package prints as "null".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < LINKS.length; i++) {
            Intent any = clickAndNext(main, LINKS[i]);
            assertEquals("null " + URLS[i], any.getPackage() + " " + any.getDataString().replaceAll("/$", ""));
        }
    }

    @Test
    public void privacyPageLoadsItsLinkAndAnErrorAsksToTryAgain() throws Exception {
        registerUser("rich@mail.example", "Rich", 7000, 7000, "RICH01", "-");
        Intent privacy = clickAndNext(openMainAs("rich@mail.example").get(), R.id.pp);
        // setup() runs the full lifecycle, so the WebView has loaded the link and the loading
        // dialog is up.
        TCPPActivity page = Robolectric.buildActivity(TCPPActivity.class, privacy).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("https://backend.example/spinwheel/privacyPolicy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The error is delivered straight to the page's WebViewClient; -2 is
        // WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", privacy.getStringExtra("link"));
        assertTrue(!page.loadingDialog.isShowing());
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast());
    }

    /** The next start of the app: the first one filled prefs "user", from which the lifetime-earning gates are read. */
    private MainActivity startAgainAs(ActivityController<MainActivity> first, String email) {
        // Destroying the first screen detaches its listeners before the second one opens.
        first.pause().stop().destroy();
        // Only "email" is removed; the other entries written by the first start stay in prefs
        // "user" for the second start to read.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().remove("email").commit();
        return openMainAs(email).get();
    }

    private static Intent clickAndNext(Activity activity, int id) {
        // Earlier intents are cleared, so the one returned belongs to this click, and the next
        // assertion proves the click started exactly one activity.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        return next;
    }

    /** Installs a browser for http and https links; with customTabs it also offers the Custom Tabs service. */
    private static void installBrowser(String pkg, boolean customTabs) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The component is registered under the given package, and the filter below makes it
        // answer VIEW for http and https.
        ComponentName browser = new ComponentName(pkg, pkg + ".Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, view);
        if (customTabs) {
            ComponentName tabs = new ComponentName(pkg, pkg + ".Tabs");
            pm.addServiceIfNotPresent(tabs);
            // A service that answers ACTION_CUSTOM_TABS_CONNECTION is how androidx.browser finds
            // browsers that support Custom Tabs.
            pm.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        }
    }

    @Test
    public void leavingTheMainScreenDropsItsListenersAndItsReportsQueue() throws Exception {
        registerUser("new@mail.example", "New", 300, 300, "NEW001", "-");
        ActivityController<MainActivity> main = openMainAs("new@mail.example");
        waitFor(() -> backend.deviceReports().size() == 1);
        // Volley request threads are counted now, as the baseline for the final check.
        long threads = AppTestSupport.volleyThreads();
        main.pause().stop();
        // The value is written while the screen is stopped; waitFor(() -> true) lets pending work
        // run, and the card stays VISIBLE, so no listener is attached while stopped.
        FirebaseDatabase.getInstance().getReference("Reedem").child("isHidden").setValue("yes");
        waitFor(() -> true);
        assertEquals(View.VISIBLE, main.get().reedem.getVisibility());
        // On restart the listeners attach again and receive the current value, and a second device
        // report is sent.
        main.start().resume();
        waitFor(() -> main.get().reedem.getVisibility() == View.GONE && backend.deviceReports().size() == 2);
        // The thread count falls back to the baseline, so the screen's request queue stopped when
        // it left.
        waitFor(() -> AppTestSupport.volleyThreads() <= threads);
    }
}
