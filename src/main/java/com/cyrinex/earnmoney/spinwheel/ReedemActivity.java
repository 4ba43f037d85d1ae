/*
 * Shows a redeem screen where the user picks a payout method and one of two amounts, fills three
 * text fields, and turns stored coins into a withdrawal. onCreate reads the coin balance from the
 * "user" preferences once, then wires click listeners that share the activity fields
 * paymentMethod, requiredCoins and amountSelected. A method tap restyles the form and clears
 * amountSelected. An amount tap sets requiredCoins for the current method and sets amountSelected
 * only if the balance covers it. The redeem tap checks both, validates the fields, then posts a
 * coin-update request and a withdraw request through Volley.
 */
package com.cyrinex.earnmoney.spinwheel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.spinwheel.callbacks.RedeemCoinsUpdateRequest;
import app.spinwheel.callbacks.RedeemWithdrawRequest;
import app.spinwheel.callbacks.RedeemCoinsUpdateErrorListener;
import app.spinwheel.callbacks.RedeemWithdrawErrorListener;
import app.spinwheel.callbacks.RedeemCoinsUpdateResponseListener;
import app.spinwheel.callbacks.WithdrawResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.ashby.earnmoneygames.spintowin.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ReedemActivity extends AppCompatActivity
{

    /**
     * Used as the preferences mode and as the default for reads; 0 is the value of MODE_PRIVATE,
     * the mode the redeem handler names explicitly.
     */
    public static final int ZERO =0 ;
    /**
     * Balance read from the "user" preferences in onCreate; the listeners compare against this
     * copy, and nothing on this screen refreshes it.
     */
    public int coins;
    /**
     * Coin cost of the chosen amount; the amount listeners overwrite it with 100000, 350000 or
     * 1000000, and its start value matches the small non-Paypal amount.
     */
    public int requiredCoins=100000;

    /**
     * Current payout method; only the value "Paypal" switches the amount listeners to their dollar
     * tiers, and any other value uses the rupee tiers.
     */
    public String paymentMethod="Paytm";
    public String amountLabel ="₹500";
    /**
     * True only after an amount tap the balance could cover; method taps clear it, so an amount
     * must be chosen again under the new method's costs.
     */
    public boolean amountSelected=false;

    @Override
    public void onBackPressed()
    {
        // Shows the interstitial only when it is already loaded, so backing out never waits on an
        // ad; super then finishes the activity either way.
        if (UnityAds.isReady("Interstitial_Android"))
        {
            UnityAds.show(ReedemActivity.this,"Interstitial_Android");
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reedem);

        // The returned instance is discarded; no events are logged from this screen.
        FirebaseAnalytics.getInstance(this);

        View decorView = getWindow().getDecorView();
        // ORs onto the current flags rather than replacing them: it hides the status and
        // navigation bars, dims the rest, and with IMMERSIVE_STICKY a swipe shows the bars only
        // briefly before they hide again.
        int uiOptions = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);


        // Initializes Unity Ads with the game id from resources, in non-test mode (the false
        // argument), so the interstitial can be loaded by the time back is pressed.
        UnityAds.initialize(ReedemActivity.this, getString(R.string.UnityGameID), false);
        // All four callbacks are empty, so ad events are ignored and no ad state is tracked on
        // this screen.
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result)
            {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String placementId)
            {

            }
        };
        UnityAds.setListener(unityAdsListener);

        TextView coinsView = findViewById(R.id.totalCoins);
        // A missing "coins" key reads as 0, which fails every amount check.
        SharedPreferences preferences = getSharedPreferences("user", ZERO);
        coins = preferences.getInt("coins", ZERO);
        coinsView.setText(String.valueOf(coins));

        LinearLayout paypal = findViewById(R.id.paypal);
        LinearLayout paytm = findViewById(R.id.paytm);
        LinearLayout phonepe = findViewById(R.id.phonepe);

        final EditText accountNameField,paymentIdField,phoneField;
        accountNameField=findViewById(R.id.edit1);
        paymentIdField = findViewById(R.id.edit2);
        phoneField = findViewById(R.id.edit3);
        final RelativeLayout paypalFrame;
        final RelativeLayout phonepeFrame;
        final RelativeLayout paytmFrame;
        final RelativeLayout redeemButton;
        final RelativeLayout smallAmountFrame, largeAmountFrame;
        LinearLayout smallAmount, largeAmount;
        paypalFrame = findViewById(R.id.rela_paypal);
        phonepeFrame = findViewById(R.id.rela_phonepe);
        paytmFrame = findViewById(R.id.rela_paytm);
        redeemButton = findViewById(R.id.reedem);

        smallAmount = findViewById(R.id.l100);
        largeAmount = findViewById(R.id.l500);
        smallAmountFrame = findViewById(R.id.rela_100);
        largeAmountFrame = findViewById(R.id.rela_500);

        // Small amount costs 100000 coins for ₹100, or 350000 for ＄10 when the method is "Paypal".
        // requiredCoins and amountLabel change even when the balance is too low, so a later redeem
        // tap is checked against the last tapped cost; this listener only ever sets
        // amountSelected, never clears it. Example: with 200000 coins and a rupee method, 100000
        // passes and the small frame is highlighted; after switching to "Paypal" the same tap
        // needs 350000 and only shows the toast.
        smallAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!paymentMethod.equals("Paypal"))
                {

                    requiredCoins = 100000;
                    amountLabel="₹100";
                    if (coins>=requiredCoins){
                        amountSelected = true;
                        smallAmountFrame.setBackgroundResource(R.drawable.ic_hundredselected);
                        largeAmountFrame.setBackgroundResource(R.drawable.ic_fivehundredunselected);
                    }
                    else
                        Toast.makeText(ReedemActivity.this, "Not enough coins", Toast.LENGTH_SHORT).show();

                }
                else
                {

                    requiredCoins = 350000;
                    amountLabel="＄10";
                    if (coins>=requiredCoins)
                    {
                        amountSelected = true;
                        smallAmountFrame.setBackgroundResource(R.drawable.ic_paypal_dollar_ten_selected);
                        largeAmountFrame.setBackgroundResource(R.drawable.ic_paypla_dollar_fifty_unselected);
                    }
                    else
                        Toast.makeText(ReedemActivity.this, "Not enough coins", Toast.LENGTH_SHORT).show();

                }


            }
        });

        // Large amount follows the same pattern: 350000 coins for ₹500, or 1000000 for ＄50 under
        // "Paypal". A failed large tap after a successful small one leaves amountSelected true
        // while requiredCoins rises, so the redeem handler's own balance check is what stops that
        // redemption.
        largeAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(!paymentMethod.equals("Paypal"))
                {
                    requiredCoins=350000;
                    amountLabel="₹500";
                    if (coins>=requiredCoins)
                    {
                        amountSelected = true;
                        smallAmountFrame.setBackgroundResource(R.drawable.ic_hundredunselected);
                        largeAmountFrame.setBackgroundResource(R.drawable.ic_fivehundredselected);

                    }
                    else
                        Toast.makeText(ReedemActivity.this, "Not enough coins", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    requiredCoins=1000000;
                    amountLabel="＄50";
                    if (coins>=requiredCoins)
                    {
                        amountSelected = true;
                        smallAmountFrame.setBackgroundResource(R.drawable.ic_paypal_dollar_ten_unselected);
                        largeAmountFrame.setBackgroundResource(R.drawable.ic_paypal_dollar_selected_fifty);
                    }
                    else
                        Toast.makeText(ReedemActivity.this, "Not enough coins", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Moves to the dollar tiers. It clears amountSelected, highlights this method, and
        // recolors all three fields and their hints. It relabels two hints and resets both amount
        // frames to the unselected dollar images. requiredCoins keeps its last value until an
        // amount is tapped again.
        paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                amountSelected = false;
                paymentMethod="Paypal";
                paypalFrame.setBackgroundResource(R.drawable.ic_paypal_selected);
                paytmFrame.setBackgroundResource(R.drawable.ic_paytm_unselected);
                phonepeFrame.setBackgroundResource(R.drawable.ic_phone_pe_unselected);
                accountNameField.setBackgroundResource(R.drawable.paypal_edittext_bg);
                paymentIdField.setBackgroundResource(R.drawable.paypal_edittext_bg);
                phoneField.setBackgroundResource(R.drawable.paypal_edittext_bg);
                accountNameField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                paymentIdField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                phoneField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                phoneField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                paymentIdField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                accountNameField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                phoneField.setHint("Mobile No.");
                paymentIdField.setHint("Paypal id");
                redeemButton.setBackgroundResource(R.drawable.ic_reedem_paypal);
                smallAmountFrame.setBackgroundResource(R.drawable.ic_paypal_dollar_ten_unselected);
                largeAmountFrame.setBackgroundResource(R.drawable.ic_paypla_dollar_fifty_unselected);
            }
        });
        // Same restyling for "PhonePe", with rupee amount frames; no method listener changes the
        // account-name hint.
        phonepe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                amountSelected = false;
                paymentMethod="PhonePe";
                phonepeFrame.setBackgroundResource(R.drawable.ic_phonepeselected);
                paytmFrame.setBackgroundResource(R.drawable.ic_paytm_unselected);
                paypalFrame.setBackgroundResource(R.drawable.ic_paypal_unselected);
                accountNameField.setBackgroundResource(R.drawable.phonepe_edittext_bg);
                paymentIdField.setBackgroundResource(R.drawable.phonepe_edittext_bg);
                phoneField.setBackgroundResource(R.drawable.phonepe_edittext_bg);
                accountNameField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                paymentIdField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                phoneField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                phoneField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                paymentIdField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                accountNameField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                phoneField.setHint("Phone pe no.");
                paymentIdField.setHint("UPI id");
                redeemButton.setBackgroundResource(R.drawable.ic_reedem_phone_pe);
                smallAmountFrame.setBackgroundResource(R.drawable.ic_hundredunselected);
                largeAmountFrame.setBackgroundResource(R.drawable.ic_fivehundredunselected);
            }
        });

        // Same restyling for "Paytm", the method paymentMethod starts with.
        paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                amountSelected = false;
                paymentMethod="Paytm";
                paytmFrame.setBackgroundResource(R.drawable.ic_paytm_selected);
                phonepeFrame.setBackgroundResource(R.drawable.ic_phone_pe_unselected);
                paypalFrame.setBackgroundResource(R.drawable.ic_paypal_unselected);
                accountNameField.setBackgroundResource(R.drawable.paytm_edittext_bg);
                paymentIdField.setBackgroundResource(R.drawable.paytm_edittext_bg);
                phoneField.setBackgroundResource(R.drawable.paytm_edittext_bg);
                accountNameField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                paymentIdField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                phoneField.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                phoneField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                paymentIdField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                accountNameField.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                phoneField.setHint("Paytm no.");
                paymentIdField.setHint("Email id");
                redeemButton.setBackgroundResource(R.drawable.ic_reedem_paytm);
                smallAmountFrame.setBackgroundResource(R.drawable.ic_hundredunselected);
                largeAmountFrame.setBackgroundResource(R.drawable.ic_fivehundredunselected);
            }
        });

        // The checks run in order: cached balance against requiredCoins, then amountSelected, then
        // the balance saved in preferences, then the three fields. The two network requests are
        // sent only when all of them pass.
        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (coins < requiredCoins) {
                    Toast.makeText(ReedemActivity.this, "Not enough coins", Toast.LENGTH_SHORT).show();
                } else {
                    if (amountSelected)
                    {
                        // Rereads the stored balance rather than relying on the field, because the
                        // preferences may have changed since onCreate read them.
                        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                        int savedCoins = preferences.getInt("coins", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Stores the difference under the "value" key; "coins" itself is not
                        // written here, and only the figures sent below carry the debit.
                        editor.putInt("value", savedCoins - requiredCoins);
                        editor.apply();
                        if (savedCoins >= requiredCoins)
                        {
                            // Non-cancellable overlay kept open while the requests run; each
                            // failed field check below dismisses it, and otherwise it is handed to
                            // both withdraw listeners.
                            final Dialog dialog = new Dialog(ReedemActivity.this);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            if (dialog.getWindow() != null)
                            {
                                // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input
                                // focus, and the transparent background leaves nothing drawn
                                // behind it.
                                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                            }
                            dialog.show();

                            final String accountName = accountNameField.getText().toString();
                            final String paymentId = paymentIdField.getText().toString();
                            final String phoneNumber = phoneField.getText().toString();


                            // Only the first empty field, checked in the order name, id, phone,
                            // gets focus and the "Required" error; the others wait for the next
                            // tap.
                            if (accountName.isEmpty())
                            {
                                dialog.dismiss();
                                accountNameField.requestFocus();
                                accountNameField.setError("Required");
                            }
                            else if (paymentId.isEmpty())
                            {
                                dialog.dismiss();
                                paymentIdField.requestFocus();
                                paymentIdField.setError("Required");
                            } else if (phoneNumber.isEmpty())
                            {
                                dialog.dismiss();
                                phoneField.requestFocus();
                                phoneField.setError("Required");
                            } else
                            {
                                // The local coins shadows the field, so the field keeps its
                                // onCreate value. Example: stored coins 400000 and lte 900000 with
                                // the ₹500 tier give a debit of 350000, sending "50000" and
                                // "550000".
                                int debit = requiredCoins;
                                String email;
                                int referred,coins,lifeTimeEarning;
                                String referredBy;
                                SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
                                email = pref.getString("email", "");
                                referred=pref.getInt("referred",0);
                                referredBy=pref.getString("referredBy","");
                                coins=pref.getInt("coins",0);
                                lifeTimeEarning=pref.getInt("lte",0);
                                coins=coins - debit;
                                lifeTimeEarning=lifeTimeEarning - debit;
                                String finalCoin = String.valueOf(coins);
                                String finalLifeTimeEarning = String.valueOf(lifeTimeEarning);
                                // The response listener receives the new totals plus the referral
                                // data and the debit; the request itself carries the email and
                                // both figures as strings.
                                RedeemCoinsUpdateRequest request = new RedeemCoinsUpdateRequest(ReedemActivity.this, Request.Method.POST, "https://rewards.example/spinwheel/updateCoins.php", new RedeemCoinsUpdateResponseListener(ReedemActivity.this, coins, lifeTimeEarning, referred, debit, referredBy), new RedeemCoinsUpdateErrorListener(ReedemActivity.this), email, finalCoin, finalLifeTimeEarning);
                                // A fresh queue whose cache is cleared before adding, so no cached
                                // response is reused for this POST.
                                RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
                                queue.getCache().clear();
                                queue.add(request);
                                String date, time;
                                Calendar calendar = Calendar.getInstance();
                                // Locale.US gives English month names and AM/PM markers whatever
                                // the device language; the date uses the pattern MMM dd, yyyy and
                                // the time a 12-hour hh:mm a.
                                date = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(calendar.getTime());
                                time = new SimpleDateFormat("hh:mm a", Locale.US).format(calendar.getTime());

                                {
                                    // Sent on a second new queue right after the coin update is
                                    // queued; nothing here makes either request wait for the
                                    // other's result.
                                    RedeemWithdrawRequest withdrawRequest = new RedeemWithdrawRequest(ReedemActivity.this, Request.Method.POST, "https://rewards.example/spinwheel/withdraw.php", new WithdrawResponseListener(ReedemActivity.this, dialog), new RedeemWithdrawErrorListener(ReedemActivity.this, dialog), date, time, accountName, paymentId, phoneNumber);
                                    Volley.newRequestQueue(ReedemActivity.this).add(withdrawRequest);
                                }

                            }
                        } else {
                            // Reached when the stored balance has dropped below the cost even
                            // though the cached balance had not.
                            Toast.makeText(ReedemActivity.this, "Not enough coins.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                        Toast.makeText(ReedemActivity.this, "Select money to continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
