package com.cyrinex.earnmoney.spinwheel;

import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.freshBackend;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.registerUser;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.ashby.earnmoneygames.spintowin.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Sign up on SignUpActivity with Google or with the name/e-mail/password form. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = freshBackend();
    }

    @Test
    public void googleSignUpWithReferralCodeCreditsTheOwnerAndLogsIn() throws Exception {
        registerUser("owner@example.com", "Owner", 100, 200, "OWN123", "-");
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        chooseGoogleAccount(screen, screen.signUpBinding.googleButton, "new@example.com", "New User");
        proceedOnSheet("OWN123");
        assertLoggedIn(screen, "new@example.com");
        Map<String, Object> user = backend.user("new@example.com");
        assertEquals("New User", user.get("name"));
        assertEquals(1, user.get("referred"));
        assertEquals("OWN123", user.get("referredBy"));
        waitFor(() -> backend.user("owner@example.com").get("coins").equals(600));
        assertEquals(700, backend.user("owner@example.com").get("lifeTimeEarning"));
    }

    @Test
    public void googleSignUpWithEmptyCodeRegistersAndAKnownUserIsLoggedInAgain() {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        chooseGoogleAccount(screen, screen.signUpBinding.googleButton, "new@example.com", "New User");
        proceedOnSheet("");
        assertLoggedIn(screen, "new@example.com");
        assertEquals(5000, backend.user("new@example.com").get("coins"));
        assertEquals("-", backend.user("new@example.com").get("referredBy"));

        screen.getSharedPreferences("Check", 0).edit().clear().commit();
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        chooseGoogleAccount(again, again.signUpBinding.googleButton, "new@example.com", "New User");
        assertLoggedIn(again, "new@example.com");
    }

    @Test
    public void formSignUpStoresTheTypedEmailAndRefusesItASecondTime() throws Exception {
        SignUpActivity screen = fillForm("Ann Lee", "ann@example.com", "secret1");
        screen.signUpBinding.signUpButton.performClick();
        proceedOnSheet("");
        assertLoggedIn(screen, "ann@example.com");
        Map<String, Object> user = backend.user("ann@example.com");
        assertEquals("Ann Lee", user.get("name"));
        assertEquals("-", user.get("referredBy"));
        assertEquals("{\"message\":\"Login Success\"}",
                AppTestSupport.post("login.php", "email", "ann@example.com", "password", "secret1"));

        screen.getSharedPreferences("Check", 0).edit().clear().commit();
        SignUpActivity again = fillForm("Someone Else", "ann@example.com", "other22");
        again.signUpBinding.signUpButton.performClick();
        waitFor(() -> findText(again.getWindow().getDecorView(), "Email Already Registered"));
        assertFalse(again.getSharedPreferences("Check", 0).getBoolean("isLoggedIn", false));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("Ann Lee", backend.user("ann@example.com").get("name"));
    }

    @Test
    public void formSignUpWithReferralCodeCreditsTheOwner() throws Exception {
        registerUser("owner@example.com", "Owner", 100, 200, "OWN123", "-");
        SignUpActivity screen = fillForm("Ann Lee", "ann@example.com", "secret1");
        screen.signUpBinding.signUpButton.performClick();
        proceedOnSheet("OWN123");
        assertLoggedIn(screen, "ann@example.com");
        Map<String, Object> user = backend.user("ann@example.com");
        assertEquals("Ann Lee", user.get("name"));
        assertEquals("OWN123", user.get("referredBy"));
        assertEquals(600, backend.user("owner@example.com").get("coins"));
    }

    @Test
    public void formSignUpOfAnEmailRegisteredMeanwhileIsRefused() throws Exception {
        registerUser("owner@example.com", "Owner", 100, 200, "OWN123", "-");
        String[] codes = {"OWN123", ""};
        for (int i = 0; i < codes.length; i++) {
            String email = "ann" + i + "@example.com";
            SignUpActivity screen = fillForm("Ann Lee", email, "secret1");
            screen.signUpBinding.signUpButton.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
            registerUser(email, "Someone Else", 5000, 5000, "ELSE0" + i, "-");
            proceedOnSheet(codes[i]);
            waitFor(() -> "Email Already Registered".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            assertFalse(screen.getSharedPreferences("Check", 0).getBoolean("isLoggedIn", false));
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertEquals("Someone Else", backend.user(email).get("name"));
        }
    }

    @Test
    public void formSignUpWithACodeClosesTheProgressWhenTheReferrersCreditFails() throws Exception {
        registerUser("owner@example.com", "Owner", 100, 200, "OWN123", "-");
        String[][] failures = {{"fetchDataReferral.php", null}, {"fetchDataReferral.php", "{\"message\":\"Not Found\",\"Data\":[]}"},
                {"updateCoinsRefer.php", null}};
        for (int i = 0; i < failures.length; i++) {
            backend.replyNext(failures[i][0], failures[i][1]);
            SignUpActivity screen = fillForm("Ann Lee", "ann" + i + "@example.com", "secret1");
            screen.signUpBinding.signUpButton.performClick();
            proceedOnSheet("OWN123");
            assertProgressClosedLoggedOut(screen);
            assertEquals(100, backend.user("owner@example.com").get("coins"));
        }
    }

    /** A failure: the progress dialog that followed the sheet closes, and the user is neither logged in nor sent to MainActivity. */
    static void assertProgressClosedLoggedOut(Activity screen) {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertFalse(screen.getSharedPreferences("Check", 0).getBoolean("isLoggedIn", false));
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void formSignUpMarksEachEmptyFieldRequired() {
        String[][] forms = {{"", "a@example.com", "pw"}, {"Ann", "", "pw"}, {"Ann", "a@example.com", ""}};
        for (int i = 0; i < forms.length; i++) {
            SignUpActivity screen = fillForm(forms[i][0], forms[i][1], forms[i][2]);
            screen.signUpBinding.signUpButton.performClick();
            EditText[] fields = {screen.signUpBinding.nameField, screen.signUpBinding.emailField, screen.signUpBinding.passwordField};
            for (int f = 0; f < fields.length; f++) {
                assertEquals(f == i ? "Required" : null, fields[f].getError() == null ? null : fields[f].getError().toString());
            }
        }
    }

    private static SignUpActivity fillForm(String name, String email, String password) {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        screen.signUpBinding.nameField.setText(name);
        screen.signUpBinding.emailField.setText(email);
        screen.signUpBinding.passwordField.setText(password);
        return screen;
    }

    /** Presses a Google button and plays the sign-in screen: the account comes back with request 9001. */
    static void chooseGoogleAccount(Activity screen, View googleButton, String email, String displayName) {
        googleButton.performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("displayName", displayName));
    }

    /** Waits for the referral sheet, types the code and presses Proceed. */
    static void proceedOnSheet(String code) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.refer)).setText(code);
        sheet.findViewById(R.id.proceed).performClick();
    }

    /** Logged in: prefs "Check" hold isLoggedIn and the e-mail, and MainActivity was started. */
    static void assertLoggedIn(Activity screen, String email) {
        SharedPreferences check = screen.getSharedPreferences("Check", 0);
        waitFor(() -> check.getBoolean("isLoggedIn", false));
        assertEquals(email, check.getString("email", null));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    static boolean findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
