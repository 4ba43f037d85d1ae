package com.cyrinex.earnmoney.spinwheel;

import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.freshBackend;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.post;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.registerUser;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.waitFor;
import static com.cyrinex.earnmoney.spinwheel.SignUpTest.assertLoggedIn;
import static com.cyrinex.earnmoney.spinwheel.SignUpTest.assertProgressClosedLoggedOut;
import static com.cyrinex.earnmoney.spinwheel.SignUpTest.chooseGoogleAccount;
import static com.cyrinex.earnmoney.spinwheel.SignUpTest.proceedOnSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import backend.BackendServer;

import com.ashby.earnmoneygames.spintowin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in with e-mail and password or with Google on SignInActivity, and register with Google on MainRegister. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = freshBackend();
        post("register.php", "email", "ann@example.com", "name", "Ann Lee", "coins", "5000", "lifeTimeEarning", "5000",
                "uid", "u1", "loginCount", "0", "disabled", "0", "referred", "0", "referredBy", "-", "referralCode", "ANN001",
                "date", "Dec 17, 2026", "time", "10:00 AM", "token", "-", "password", "secret1");
    }

    @Test
    public void emailSignInLogsIn() {
        SignInActivity screen = signIn("ann@example.com", "secret1");
        assertLoggedIn(screen, "ann@example.com");
        assertEquals(1, backend.user("ann@example.com").get("loginCount"));
    }

    @Test
    public void emailSignInShowsFieldErrorsAndTheReplyToAWrongPassword() {
        SignInActivity screen = signIn("", "secret1");
        assertEquals("Please enter email id", screen.signInBinding.emailField.getError().toString());
        screen = signIn("ann@example.com", "");
        assertEquals("Enter password", screen.signInBinding.passwordField.getError().toString());

        SignInActivity wrong = signIn("ann@example.com", "wrong");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertFalse(wrong.getSharedPreferences("Check", 0).getBoolean("isLoggedIn", false));
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void googleSignInLogsInAFoundUserAndRegistersANewOneThroughTheSheet() throws Exception {
        registerUser("known@example.com", "Known", 300, 300, "KNW001", "-");
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        chooseGoogleAccount(screen, screen.signInBinding.googleButton, "known@example.com", "Known");
        assertLoggedIn(screen, "known@example.com");
        assertEquals(300, backend.user("known@example.com").get("coins"));

        screen.getSharedPreferences("Check", 0).edit().clear().commit();
        SignInActivity fresh = Robolectric.buildActivity(SignInActivity.class).setup().get();
        chooseGoogleAccount(fresh, fresh.signInBinding.googleButton, "new@example.com", "New User");
        proceedOnSheet("");
        assertLoggedIn(fresh, "new@example.com");
        assertEquals("New User", backend.user("new@example.com").get("name"));
        assertEquals(5000, backend.user("new@example.com").get("coins"));
    }

    @Test
    public void googleSignUpWithACodeClosesTheProgressWhenTheReferrersCreditFails() throws Exception {
        registerUser("owner@example.com", "Owner", 100, 200, "OWN123", "-");
        String[][] failures = {{"fetchDataReferral.php", null}, {"fetchDataReferral.php", "{\"message\":\"Not Found\",\"Data\":[]}"},
                {"updateCoinsRefer.php", "<html>busy</html>"}};
        for (int i = 0; i < failures.length; i++) {
            backend.replyNext(failures[i][0], failures[i][1]);
            SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
            chooseGoogleAccount(screen, screen.signInBinding.googleButton, "new" + i + "@example.com", "New User");
            proceedOnSheet("OWN123");
            assertProgressClosedLoggedOut(screen);
        }
    }

    @Test
    public void mainRegisterRegistersANewGoogleUser() {
        MainRegister screen = Robolectric.buildActivity(MainRegister.class).setup().get();
        chooseGoogleAccount(screen, screen.findViewById(R.id.google), "new@example.com", "New User");
        proceedOnSheet("");
        assertLoggedIn(screen, "new@example.com");
        assertEquals("New User", backend.user("new@example.com").get("name"));
        assertEquals(1000, backend.user("new@example.com").get("coins"));
    }

    private static SignInActivity signIn(String email, String password) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        screen.signInBinding.emailField.setText(email);
        screen.signInBinding.passwordField.setText(password);
        screen.signInBinding.signInButton.performClick();
        return screen;
    }
}
