/*
 * Drives the Google sign-in screen. onCreate binds the signin layout, attaches listener objects
 * that receive this activity, and builds a Google sign-in client that requests an ID token and the
 * email. A sign-in result with request code 9001 is unpacked in onActivityResult and handed to
 * checkAccountEmail, which posts the email to the backend and leaves the reply to the two Volley
 * listeners. On Android N and later a connectivity receiver is registered in onStart and
 * unregistered in onStop.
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
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.spinwheel.callbacks.GoogleSignInListener;
import app.spinwheel.callbacks.OpenSignUpListener;
import app.spinwheel.callbacks.SignInEmailClickListener;
import app.spinwheel.callbacks.SignInCheckEmailErrorListener;
import app.spinwheel.callbacks.SignInCheckEmailResponseListener;
import app.signup.databinding.SignInBindingBase;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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

public class SignInActivity extends AppCompatActivity
{
    public SignInBindingBase signInBinding;
    public GoogleSignInClient googleSignInClient;
    /**
     * Created in onCreate; set to null only after onDestroy unregisters it without an exception.
     */
    public BroadcastReceiver connectionReceiver;

    public static final int NO_VALUE = 0;

    /**
     * The request runs asynchronously, so this method returns before any reply arrives; the dialog
     * and the date and time strings are passed to the response listener for it to use.
     */
    public final void checkAccountEmail(final GoogleSignInAccount account)
    {
        final Dialog dialog = new Dialog(SignInActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.progress_layout);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Date and time come from one Calendar instant and use Locale.US, so month names and the
        // AM/PM marker ignore the device language; the time reads like 09:05 PM.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        final String dateStr = sdf.format(c.getTime());

        sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        final String timeStr = sdf.format(c.getTime());

        final String email = account.getEmail();

        // Method 1 is Volley's POST, so the getParams map is sent form-encoded in the request
        // body.
        Request<String> request = new StringRequest
                (
                        1,
                        "https://backend.example/spinwheel/checkEmail.php",
                        new SignInCheckEmailResponseListener(this,account,dialog,dateStr,timeStr),
                        new SignInCheckEmailErrorListener(this)
                )
        {
            @Override
            public Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("email",email);
                return params;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(this);
        // Only this screen sets a retry policy on the request. The matching request in SignUpActivity leaves it
        // at its default.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,1,1f));
        // A 20000 ms timeout with one retry and backoff multiplier 1 allows two attempts of 20 s
        // each, about 40 s in all, before SignInCheckEmailErrorListener is called.
        queue.add(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes only reach super. The result code is not checked, so a cancelled
        // flow still reaches getResult, which then throws ApiException into the catch.
        if(requestCode == 9001)
        {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            // If getResult throws ApiException, the user sees a toast and no email check is sent.
            try
            {
                checkAccountEmail(task.getResult(ApiException.class));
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

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            View view = this.getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bgColor));
        }

        signInBinding = DataBindingUtil.setContentView(this,R.layout.signin);
        connectionReceiver = new InternetConnectionListener();

        signInBinding.toSignUp.setOnClickListener(new OpenSignUpListener(this));

        // Derive the sign-in options from the defaults, using the app's OAuth client id
        String clientId = getString(R.string.OAuthClientId);
        // requestEmail lets checkAccountEmail read the address through account.getEmail, and
        // requestIdToken adds an ID token issued for the given client id.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(clientId).requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(this,googleSignInOptions);
        signInBinding.googleButton.setOnClickListener(new GoogleSignInListener(this));
        signInBinding.signInButton.setOnClickListener(new SignInEmailClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        try
        {
            // Below Android N, onStart never registers the receiver, so this call throws
            // IllegalArgumentException and is caught; the field then stays non-null because the
            // assignment after the call is skipped.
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
