package com.cyrinex.earnmoney.spinwheel;

import a.b.c.i;
import a.l.d_2;

import android.accounts.Account;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.spinwheel.callbacks.GoogleSignInClickListener2;
import app.spinwheel.callbacks.PrivacyPolicyClickListener;
import app.spinwheel.callbacks.SignInClickListener;
import app.spinwheel.callbacks.SignUpClickListener;
import app.spinwheel.callbacks.SignUpErrorListener6;
import app.spinwheel.callbacks.SignUpResponseListener2;
import app.spinwheel.callbacks.TermsClickListener;
import app.signup.databinding.SignUpFormBindingBase;

import b.a.b.o;
import b.d.a.a.c.l.b_2;
import b.d.a.a.i.g_2;

import com.ashby.earnmoneygames.spintowin.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Google sign-up screen. It uses the same options setup and email check as SignInActivity, and
 * adds terms and privacy links.
 */
public class SignUpActivity extends i
{
    public b.d.a.a.b.a.d.a_2 googleSignInClient;
    public SignUpFormBindingBase signUpBinding;
    public BroadcastReceiver connectionReceiver;

    public static final int NO_VALUE = 0;

    /**
     * Sends the chosen account's email to checkEmail.php. The dialog, date and time are passed to
     * the response listener. The dialog is only configured here, not shown.
     */
    public final void checkSignUpEmail(final GoogleSignInAccount account)
    {
        final Dialog dialog = new Dialog(SignUpActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.progress_layout);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // One Calendar reading serves both strings. Locale.US keeps month names and AM/PM in
        // English.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        final String dateStr = sdf.format(c.getTime());

        sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        final String timeStr = sdf.format(c.getTime());

        // Copied to a final local so the anonymous request subclass can read it.
        final String email = account.o;

        b.a.b.w.i request = new b.a.b.w.i(1,
                "https://backend.example/spinwheel/checkEmail.php",
                new SignUpResponseListener2(this,account,dialog,dateStr,timeStr),
                new SignUpErrorListener6(this))
        {
            // Builds a new map on each call, holding only the email key.
            @Override
            public Map<String, String> o()
            {
                Map<String, String> PARAMS = new HashMap<>();
                PARAMS.put("email",email);
                return PARAMS;
            }
        };

        // No v is set here, unlike the request in SignInActivity.
        o queue = a.t.a_2.y(this);
        queue.a(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataAccount)
    {
        super.onActivityResult(requestCode, resultCode, dataAccount);

        // Only request code 9001 is handled. The code that starts the sign-in intent must use the
        // same number.
        if(requestCode == 9001)
        {
            g_2<GoogleSignInAccount> task = a.t.a_2.w(dataAccount);

            // If h throws b_2, the user sees a toast and no email check is sent.
            try
            {
                checkSignUpEmail(task.h(b_2.class));
            }

            catch (b_2 e)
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
        signUpBinding = d_2.a(this,R.layout.signup);
        connectionReceiver = new InternetConnectionListener();
        signUpBinding.toSignIn.setOnClickListener(new SignInClickListener(this));

        // Derive the sign-in options from the defaults, using the app's OAuth client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
        new HashSet<>();
        new HashMap<>();
        // Throws NullPointerException with this message if the defaults are null.
        Objects.requireNonNull(defaultOptions, "null reference");
        // Copied so the scope changes below leave the shared default options untouched.
        Set<Scope> scopes = new HashSet<>(defaultOptions.t);
        boolean serverAuthFlag = defaultOptions.w;
        boolean forceRefreshFlag = defaultOptions.x;
        String existingClientId = defaultOptions.y;
        Account defaultAccount = defaultOptions.u;
        String hostedDomain = defaultOptions.z;
        Map<Integer, b.d.a.a.b.a.d.c.a_2> extensions = GoogleSignInOptions.J(defaultOptions.A);
        String logSessionId = defaultOptions.B;
        String clientId = getString(R.string.OAuthClientId);
        a.t.a_2.e(clientId);
        // The condition holds only when the defaults carry no server client id, or carry the app's
        // own.
        a.t.a_2.b(existingClientId == null || existingClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.m);
        if (scopes.contains(GoogleSignInOptions.p))
        {
            Scope replacedScope = GoogleSignInOptions.o;
            if (scopes.contains(replacedScope))
                scopes.remove(replacedScope);
        }
        // m was just added, so the set is never empty here and n is always added.
        if (defaultAccount == null || !scopes.isEmpty())
            scopes.add(GoogleSignInOptions.n);

        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), defaultAccount, true,
                serverAuthFlag, forceRefreshFlag, clientId, hostedDomain, extensions, logSessionId);

        googleSignInClient = new b.d.a.a.b.a.d.a_2(this,googleSignInOptions);
        signUpBinding.googleButton.setOnClickListener(new GoogleSignInClickListener2(this));
        signUpBinding.signUpButton.setOnClickListener(new SignUpClickListener(this));
        signUpBinding.termsText.setOnClickListener(new TermsClickListener(this));
        signUpBinding.privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        // The receiver is registered only on API 24+. Elsewhere unregisterReceiver throws
        // IllegalArgumentException, which is caught so super.onDestroy still runs.
        try
        {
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
        // From API 24, CONNECTIVITY_ACTION reaches only receivers registered at runtime.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            registerReceiver(connectionReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
