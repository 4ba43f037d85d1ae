/*
 * Sign-in screen built on Google Sign-In. A button listener that receives this activity drives the
 * sign-in, onActivityResult turns the returned intent into an account, and checkEmailAndRegister
 * posts that account's email to the email-check endpoint. The account, a dialog and the current
 * date and time strings go to AccountFoundResponse, which handles the reply;
 * MainRegisterErrorListener handles request failures.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.spinwheel.callbacks.AccountFoundResponse;
import app.spinwheel.callbacks.GoogleSignInClickListener;
import app.spinwheel.callbacks.MainRegisterErrorListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MainRegister extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    public ImageView googleButton;

    public GoogleSignInClient signInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_register);

        googleButton = findViewById(R.id.google);

        // Copy the default sign-in options and set this app's OAuth client ID
        String clientId = getString(R.string.OAuthClientId);
        // Adds a request for an ID token issued for the OAuth client ID from string resources, and
        // for the email address, to the default sign-in options.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(clientId).requestEmail().build();

        signInClient = GoogleSignIn.getClient(this, options);

        googleButton.setOnClickListener(new GoogleSignInClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 9001 are processed, so the sign-in must be started with
        // that code; results with other codes are passed to super only.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {

                // getResult throws ApiException when sign-in failed, which leads to the toast and
                // the log entry below.
                checkEmailAndRegister(task.getResult(ApiException.class));
                // Signed in successfully

            } catch (ApiException e) {
                Toast.makeText(MainRegister.this, "Google sign in failed", Toast.LENGTH_SHORT).show();
                Log.d("Google sign In => ", "" + e.getMessage());
            }
        }
    }

    public final void checkEmailAndRegister(final GoogleSignInAccount account) {

        // Created but not shown here; it is handed to the response listener.
        final Dialog dialog = new Dialog(MainRegister.this);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final Calendar calendar = Calendar.getInstance();

        // Locale.US keeps the month abbreviation and the AM/PM marker in English whatever the
        // device locale; the date has a three-letter month, two-digit day and four-digit year, and
        // the time uses a 12-hour clock, such as 09:30 PM.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

        final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

        String date = dateFormat.format(calendar.getTime());

        String time = timeFormat.format(calendar.getTime());

        // Held in a final local so the anonymous request can send it from getParams.
        final String email = account.getEmail();

        AccountFoundResponse listener = new AccountFoundResponse(MainRegister.this, account, dialog, date, time);

        MainRegisterErrorListener errorListener = new MainRegisterErrorListener(MainRegister.this);

        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/spinwheel/checkEmail.php", listener, errorListener) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> details = new HashMap<>();
                details.put("email", email);
                return details;
            }
        };

        // A new request queue is built on each call; the reply goes to AccountFoundResponse or to
        // MainRegisterErrorListener.
        Volley.newRequestQueue(MainRegister.this).add(request);
    }
}
