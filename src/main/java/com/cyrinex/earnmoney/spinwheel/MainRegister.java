package com.cyrinex.earnmoney.spinwheel;

import a.b.c.i;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import app.spinwheel.callbacks.AccountFoundResponse;
import app.spinwheel.callbacks.GoogleSignInClickListener;
import app.spinwheel.callbacks.MainRegisterErrorListener;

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

public class MainRegister extends i {

    public static final int DEFAULT_FLAGS = 0;

    public ImageView googleButton;

    public b.d.a.a.b.a.d.a_2 signInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_register);

        googleButton = findViewById(R.id.google);

        // Copy the default sign-in options and set this app's OAuth client ID
        GoogleSignInOptions defaults = GoogleSignInOptions.q;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaults, "null reference");
        Set scopes = new HashSet<>(defaults.t);
        boolean serverAuthCodeRequested = defaults.w;
        boolean forceRefreshToken = defaults.x;
        String serverClientId = defaults.y;
        Account account = defaults.u;
        String hostedDomain = defaults.z;
        Map<Integer, b.d.a.a.b.a.d.c.a_2> extensions = GoogleSignInOptions.J(defaults.A);
        String sessionId = defaults.B;
        String clientId = getString(R.string.OAuthClientId);
        a.t.a_2.e(clientId);
        a.t.a_2.b(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.m);
        if (scopes.contains(GoogleSignInOptions.p)) {
            Scope scope = GoogleSignInOptions.o;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceRefreshToken, clientId, hostedDomain, extensions, sessionId);

        signInClient = new b.d.a.a.b.a.d.a_2(this, options);

        googleButton.setOnClickListener(new GoogleSignInClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9001) {
            g_2<GoogleSignInAccount> task = a.t.a_2.w(data);
            try {

                checkEmailAndRegister(task.h(b.d.a.a.c.l.b_2.class));
                // Signed in successfully

            } catch (b.d.a.a.c.l.b_2 e) {
                Toast.makeText(MainRegister.this, "Google sign in failed", Toast.LENGTH_SHORT).show();
                Log.d("Google sign In => ", "" + e.getMessage());
            }
        }
    }

    public final void checkEmailAndRegister(final GoogleSignInAccount account) {

        final Dialog dialog = new Dialog(MainRegister.this);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final Calendar calendar = Calendar.getInstance();

        final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

        final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

        String date = dateFormat.format(calendar.getTime());

        String time = timeFormat.format(calendar.getTime());

        final String email = account.o;

        AccountFoundResponse response = new AccountFoundResponse(MainRegister.this, account, dialog, date, time);

        MainRegisterErrorListener errorListener = new MainRegisterErrorListener(MainRegister.this);

        b.a.b.w.i request = new b.a.b.w.i(1, "https://api.example/spinwheel/checkEmail.php", response, errorListener) {

            @Override
            public Map<String, String> o() {
                Map<String, String> details = new HashMap<>();
                details.put("email", email);
                return details;
            }
        };

        a.t.a_2.y(MainRegister.this).a(request);
    }
}
