/*
 * Runs the sign-up screen, where the Google path checks the chosen account's email with the
 * backend. A result with request code 9001 in onActivityResult yields the account, and
 * checkSignUpEmail posts its email, leaving the reply to GoogleSignUpEmailCheckListener or
 * SignUpPrefixedMessageErrorListener. onCreate binds the signup layout, gives each clickable view
 * a listener built with this activity, and builds the Google client. A connectivity receiver
 * follows onStart and onStop on Android N and later.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.spinwheel.callbacks.GoogleSignUpClickListener;
import app.spinwheel.callbacks.PrivacyPolicyClickListener;
import app.spinwheel.callbacks.SignInClickListener;
import app.spinwheel.callbacks.SignUpClickListener;
import app.spinwheel.callbacks.SignUpPrefixedMessageErrorListener;
import app.spinwheel.callbacks.GoogleSignUpEmailCheckListener;
import app.spinwheel.callbacks.TermsClickListener;
import app.signup.databinding.SignUpFormBindingBase;

import com.android.volley.RequestQueue;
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

public class SignUpActivity extends AppCompatActivity
{
    public GoogleSignInClient googleSignInClient;
    public SignUpFormBindingBase signUpBinding;
    /**
     * Made in onCreate; onDestroy nulls it only when unregistering succeeds.
     */
    public BroadcastReceiver connectionReceiver;

    public static final int NO_VALUE = 0;

    /**
     * Returns right after queuing the request; the progress dialog and the formatted date and time
     * go to the response listener, which acts on the reply.
     */
    public final void checkSignUpEmail(final GoogleSignInAccount account)
    {
        final Dialog dialog = new Dialog(SignUpActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.progress_layout);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Both strings are formatted from the same instant in Locale.US, giving English month
        // abbreviations and a 12-hour time such as 11:40 AM whatever the device language.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        final String dateStr = sdf.format(c.getTime());

        sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        final String timeStr = sdf.format(c.getTime());

        final String email = account.getEmail();

        // Method 1 is Volley's POST; the getParams map becomes the form-encoded body with the
        // single email field.
        StringRequest request = new StringRequest(1,
                "https://backend.example/spinwheel/checkEmail.php",
                new GoogleSignUpEmailCheckListener(this,account,dialog,dateStr,timeStr),
                new SignUpPrefixedMessageErrorListener(this))
        {
            @Override
            public Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("email",email);
                return params;
            }
        };

        // No retry policy is set here, unlike the request in SignInActivity.
        RequestQueue queue = Volley.newRequestQueue(this);
        // Under Volley's default policy of a 2500 ms timeout, one retry and backoff multiplier 1,
        // the retry gets 2500 + 2500 = 5000 ms, so the error listener can run after about 7.5 s.
        queue.add(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataAccount)
    {
        super.onActivityResult(requestCode, resultCode, dataAccount);

        // Any other request code only reaches super; resultCode is ignored, so a cancelled sign-in
        // fails inside getResult and lands in the catch.
        if(requestCode == 9001)
        {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(dataAccount);

            // If getResult throws ApiException, the user sees a toast and no email check is sent.
            try
            {
                checkSignUpEmail(task.getResult(ApiException.class));
            }

            catch (ApiException e)
            {
                Toast.makeText(this, "Google sign in failed", Toast.LENGTH_SHORT).show();
                Log.d("Why: ",e.getMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        signUpBinding = DataBindingUtil.setContentView(this,R.layout.signup);
        connectionReceiver = new InternetConnectionListener();
        signUpBinding.toSignIn.setOnClickListener(new SignInClickListener(this));

        // Derive the sign-in options from the defaults, using the app's OAuth client id
        String clientId = getString(R.string.OAuthClientId);
        // requestIdToken asks for an ID token tied to the OAuth client id, and requestEmail makes
        // account.getEmail return the address that checkSignUpEmail sends.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(clientId).requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(this,googleSignInOptions);
        signUpBinding.googleButton.setOnClickListener(new GoogleSignUpClickListener(this));
        signUpBinding.signUpButton.setOnClickListener(new SignUpClickListener(this));
        signUpBinding.termsText.setOnClickListener(new TermsClickListener(this));
        signUpBinding.privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        try
        {
            // Below Android N the receiver was never registered, so unregisterReceiver throws, the
            // catch handles it and connectionReceiver keeps its value.
            if(connectionReceiver != null)
            {
                unregisterReceiver(connectionReceiver);
                connectionReceiver = null;
            }
        }

        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // From Android N, CONNECTIVITY_ACTION reaches only receivers registered at runtime, as
        // here; below N this screen registers nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            registerReceiver(connectionReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop()
    {
        // Registered again by onStart; onDestroy's unregisterReceiver then throws the IllegalArgumentException it catches.
        super.onStop();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            unregisterReceiver(connectionReceiver);
    }
}
