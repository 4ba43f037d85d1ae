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
import android.view.View;
import android.widget.Toast;

import app.spinwheel.callbacks.GoogleSignInListener;
import app.spinwheel.callbacks.OpenSignUpListener;
import app.spinwheel.callbacks.SignInClickListener2;
import app.spinwheel.callbacks.SignInErrorListener2;
import app.spinwheel.callbacks.SignInResponseListener2;
import app.signup.databinding.SignUpBindingBase;

import b.a.b.f_2;
import b.a.b.n;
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
 * Google sign-in screen. It builds the sign-in options in onCreate and, once an account comes
 * back, sends its email to checkEmail.php.
 */
public class SignInActivity extends i
{
    public SignUpBindingBase signInBinding;
    public b.d.a.a.b.a.d.a_2 googleSignInClient;
    public BroadcastReceiver connectionReceiver;

    public static final int NO_VALUE = 0;

    /**
     * Sends the account's email to the backend. The response listener gets the account, the
     * progress dialog and the date and time. The dialog is only configured here, not shown.
     */
    public final void checkAccountEmail(final GoogleSignInAccount account)
    {
        final Dialog dialog = new Dialog(SignInActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.progress_layout);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Both strings come from one Calendar reading, so date and time describe the same instant.
        // Locale.US keeps month names and AM/PM in English on every device.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        final String dateStr = sdf.format(c.getTime());

        // 12-hour clock with a marker, e.g. "02:30 PM".
        sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        final String timeStr = sdf.format(c.getTime());

        // Copied to a final local so the anonymous request subclass can read it.
        final String email = account.o;

        n emailRequest = new b.a.b.w.i
                (
                        1,
                        "https://backend.example/spinwheel/checkEmail.php",
                        new SignInResponseListener2(this,account,dialog,dateStr,timeStr),
                        new SignInErrorListener2(this)
                )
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

        o emailQueue = a.t.a_2.y(this);
        // Only this screen sets v on the request. The matching request in SignUpActivity leaves it
        // at its default.
        emailRequest.v = new f_2(20000,1,1f);
        emailQueue.a(emailRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 9001 is handled. The code that starts the sign-in intent must use the
        // same number.
        if(requestCode == 9001)
        {
            g_2<GoogleSignInAccount> task = a.t.a_2.w(data);

            // If h throws b_2, the user sees a toast and no email check is sent.
            try
            {
                checkAccountEmail(task.h(b_2.class));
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

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. Older devices keep the default status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            View view = this.getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            this.getWindow().setStatusBarColor(a.i.c.a_2.b(this, R.color.bgColor));
        }

        signInBinding = d_2.a(this,R.layout.signin);
        connectionReceiver = new InternetConnectionListener();

        signInBinding.toSignUp.setOnClickListener(new OpenSignUpListener(this));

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
        // The condition holds only when the defaults carry no server client id, or carry the same
        // one as the app's.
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
        signInBinding.emailBox.setOnClickListener(new GoogleSignInListener(this));
        signInBinding.signInButton.setOnClickListener(new SignInClickListener2(this));
    }

    @Override
    public void onDestroy()
    {
        // The receiver is registered only on API 24+. On older devices unregisterReceiver throws
        // IllegalArgumentException, which is caught so super.onDestroy still runs.
        try
        {
            if(connectionReceiver != null)
            {
                unregisterReceiver(connectionReceiver);
                // Cleared so a repeated call skips unregistering.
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
        // From API 24, manifest-declared receivers no longer get CONNECTIVITY_ACTION. It only
        // arrives at receivers registered at runtime, like this one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            registerReceiver(connectionReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
