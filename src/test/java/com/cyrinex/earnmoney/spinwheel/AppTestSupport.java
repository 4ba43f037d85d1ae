package com.cyrinex.earnmoney.spinwheel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import backend.BackendServer;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Shared arrangements of the app's tests: the backend and Firebase stand-ins, users, and waiting for replies. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The running backend stand-in and an empty Realtime Database, as at the start of every test. */
    public static BackendServer freshBackend() {
        BackendServer backend = BackendServer.start();
        backend.reset();
        FirebaseDatabase.reset();
        return backend;
    }

    /** Posts a form to the backend as the app does (keys and values alternate) and returns the reply. */
    public static String post(String endpoint, String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.append(URLEncoder.encode(keysAndValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("https://backend.example/spinwheel/" + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            in.transferTo(reply);
            return reply.toString("UTF-8");
        }
    }

    /** Registers a user in the backend the way the sign-up screens do. referredBy is "-" for a user nobody referred. */
    public static void registerUser(String email, String name, int coins, int lifeTimeEarning, String referralCode, String referredBy)
            throws Exception {
        post("register.php", "email", email, "name", name, "coins", String.valueOf(coins),
                "lifeTimeEarning", String.valueOf(lifeTimeEarning), "uid", "uid-" + referralCode, "loginCount", "0",
                "disabled", "0", "referred", "-".equals(referredBy) ? "0" : "1", "referredBy", referredBy,
                "referralCode", referralCode, "date", "Dec 17, 2026", "time", "10:00 AM", "token", "-", "password", "");
    }

    /** Marks the user logged in as the sign-in screens do, then opens the main screen until fetchData.php has filled prefs "user". */
    public static ActivityController<MainActivity> openMainAs(String email) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoggedIn", true).putString("email", email).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> email.equals(context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("email", null)));
        return main;
    }

    /** Volley's dispatcher threads now alive: a request queue runs five until it is stopped. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.isAlive() && thread.getClass().getName().startsWith("com.android.volley.")).count();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads); fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached within ten seconds");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
