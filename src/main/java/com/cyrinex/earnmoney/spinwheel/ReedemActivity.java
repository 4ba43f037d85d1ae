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

    public static final int ZERO =0 ;
    public int coins;
    public int requiredCoins=100000;

    public String paymentMethod="Paytm";
    public String amountLabel ="₹500";
    public boolean amountSelected=false;

    @Override
    public void onBackPressed()
    {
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

        FirebaseAnalytics.getInstance(this);

        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);


        UnityAds.initialize(ReedemActivity.this, getString(R.string.UnityGameID), false);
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

        TextView tv = findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("user", ZERO);
        coins = preferences.getInt("coins", ZERO);
        tv.setText(String.valueOf(coins));

        LinearLayout paypal = findViewById(R.id.paypal);
        LinearLayout paytm = findViewById(R.id.paytm);
        LinearLayout phonepe = findViewById(R.id.phonepe);

        final EditText edit1,edit2,edit3;
        edit1=findViewById(R.id.edit1);
        edit2 = findViewById(R.id.edit2);
        edit3 = findViewById(R.id.edit3);
        final RelativeLayout paypalRela;
        final RelativeLayout phonepeRela;
        final RelativeLayout paytmRela;
        final RelativeLayout reedemB;
        final RelativeLayout rela100, rela500;
        LinearLayout l100, l500;
        paypalRela = findViewById(R.id.rela_paypal);
        phonepeRela = findViewById(R.id.rela_phonepe);
        paytmRela = findViewById(R.id.rela_paytm);
        reedemB = findViewById(R.id.reedem);

        l100 = findViewById(R.id.l100);
        l500 = findViewById(R.id.l500);
        rela100 = findViewById(R.id.rela_100);
        rela500 = findViewById(R.id.rela_500);

        l100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!paymentMethod.equals("Paypal"))
                {

                    requiredCoins = 100000;
                    amountLabel="₹100";
                    if (coins>=requiredCoins){
                        amountSelected = true;
                        rela100.setBackgroundResource(R.drawable.ic_hundredselected);
                        rela500.setBackgroundResource(R.drawable.ic_fivehundredunselected);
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
                        rela100.setBackgroundResource(R.drawable.ic_paypal_dollar_ten_selected);
                        rela500.setBackgroundResource(R.drawable.ic_paypla_dollar_fifty_unselected);
                    }
                    else
                        Toast.makeText(ReedemActivity.this, "Not enough coins", Toast.LENGTH_SHORT).show();

                }


            }
        });

        l500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(!paymentMethod.equals("Paypal"))
                {
                    requiredCoins=350000;
                    amountLabel="₹500";
                    if (coins>=requiredCoins)
                    {
                        amountSelected = true;
                        rela100.setBackgroundResource(R.drawable.ic_hundredunselected);
                        rela500.setBackgroundResource(R.drawable.ic_fivehundredselected);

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
                        rela100.setBackgroundResource(R.drawable.ic_paypal_dollar_ten_unselected);
                        rela500.setBackgroundResource(R.drawable.ic_paypal_dollar_selected_fifty);
                    }
                    else
                        Toast.makeText(ReedemActivity.this, "Not enough coins", Toast.LENGTH_SHORT).show();
                }

            }
        });

        paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                amountSelected = false;
                paymentMethod="Paypal";
                paypalRela.setBackgroundResource(R.drawable.ic_paypal_selected);
                paytmRela.setBackgroundResource(R.drawable.ic_paytm_unselected);
                phonepeRela.setBackgroundResource(R.drawable.ic_phone_pe_unselected);
                edit1.setBackgroundResource(R.drawable.paypal_edittext_bg);
                edit2.setBackgroundResource(R.drawable.paypal_edittext_bg);
                edit3.setBackgroundResource(R.drawable.paypal_edittext_bg);
                edit1.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                edit2.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                edit3.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                edit3.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                edit2.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                edit1.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paypalcolor));
                edit3.setHint("Mobile No.");
                edit2.setHint("Paypal id");
                reedemB.setBackgroundResource(R.drawable.ic_reedem_paypal);
                rela100.setBackgroundResource(R.drawable.ic_paypal_dollar_ten_unselected);
                rela500.setBackgroundResource(R.drawable.ic_paypla_dollar_fifty_unselected);
            }
        });
        phonepe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                amountSelected = false;
                paymentMethod="PhonePe";
                phonepeRela.setBackgroundResource(R.drawable.ic_phonepeselected);
                paytmRela.setBackgroundResource(R.drawable.ic_paytm_unselected);
                paypalRela.setBackgroundResource(R.drawable.ic_paypal_unselected);
                edit1.setBackgroundResource(R.drawable.phonepe_edittext_bg);
                edit2.setBackgroundResource(R.drawable.phonepe_edittext_bg);
                edit3.setBackgroundResource(R.drawable.phonepe_edittext_bg);
                edit1.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                edit2.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                edit3.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                edit3.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                edit2.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                edit1.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.phonepecolor));
                edit3.setHint("Phone pe no.");
                edit2.setHint("UPI id");
                reedemB.setBackgroundResource(R.drawable.ic_reedem_phone_pe);
                rela100.setBackgroundResource(R.drawable.ic_hundredunselected);
                rela500.setBackgroundResource(R.drawable.ic_fivehundredunselected);
            }
        });

        paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                amountSelected = false;
                paymentMethod="Paytm";
                paytmRela.setBackgroundResource(R.drawable.ic_paytm_selected);
                phonepeRela.setBackgroundResource(R.drawable.ic_phone_pe_unselected);
                paypalRela.setBackgroundResource(R.drawable.ic_paypal_unselected);
                edit1.setBackgroundResource(R.drawable.paytm_edittext_bg);
                edit2.setBackgroundResource(R.drawable.paytm_edittext_bg);
                edit3.setBackgroundResource(R.drawable.paytm_edittext_bg);
                edit1.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                edit2.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                edit3.setTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                edit3.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                edit2.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                edit1.setHintTextColor(ContextCompat.getColor(ReedemActivity.this,R.color.paytmcolor));
                edit3.setHint("Paytm no.");
                edit2.setHint("Email id");
                reedemB.setBackgroundResource(R.drawable.ic_reedem_paytm);
                rela100.setBackgroundResource(R.drawable.ic_hundredunselected);
                rela500.setBackgroundResource(R.drawable.ic_fivehundredunselected);
            }
        });

        reedemB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (coins < requiredCoins) {
                    Toast.makeText(ReedemActivity.this, "Not enough coins", Toast.LENGTH_SHORT).show();
                } else {
                    if (amountSelected)
                    {
                        SharedPreferences preferences = getSharedPreferences("user", 0);
                        int pr = preferences.getInt("coins", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("value", pr - requiredCoins);
                        editor.apply();
                        if (pr >= requiredCoins)
                        {
                            final Dialog dialog = new Dialog(ReedemActivity.this);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            if (dialog.getWindow() != null)
                            {
                                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                            }
                            dialog.show();

                            final String accountno = edit1.getText().toString();
                            final String upiOr = edit2.getText().toString();
                            final String phone = edit3.getText().toString();


                            if (accountno.isEmpty())
                            {
                                dialog.dismiss();
                                edit1.requestFocus();
                                edit1.setError("Required");
                            }
                            else if (upiOr.isEmpty())
                            {
                                dialog.dismiss();
                                edit2.requestFocus();
                                edit2.setError("Required");
                            } else if (phone.isEmpty())
                            {
                                dialog.dismiss();
                                edit3.requestFocus();
                                edit3.setError("Required");
                            } else
                            {
                                int debit = requiredCoins;
                                String email;
                                int referred,coins,lte;
                                String referredBy;
                                SharedPreferences pref = getSharedPreferences("user", 0);
                                email = pref.getString("email", "");
                                referred=pref.getInt("referred",0);
                                referredBy=pref.getString("referredBy","");
                                coins=pref.getInt("coins",0);
                                lte=pref.getInt("lte",0);
                                coins=coins - debit;
                                lte=lte - debit;
                                String finalCoin = String.valueOf(coins);
                                String finalLte = String.valueOf(lte);
                                // request method 1 is POST
                                RedeemCoinsUpdateRequest request = new RedeemCoinsUpdateRequest(ReedemActivity.this, 1, "https://rewards.example/spinwheel/updateCoins.php", new RedeemCoinsUpdateResponseListener(ReedemActivity.this, coins, lte, referred, debit, referredBy), new RedeemCoinsUpdateErrorListener(ReedemActivity.this), email, finalCoin, finalLte);
                                RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
                                queue.getCache().clear();
                                queue.add(request);
                                String date, time;
                                Calendar calendar = Calendar.getInstance();
                                date = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(calendar.getTime());
                                time = new SimpleDateFormat("hh:mm a", Locale.US).format(calendar.getTime());

                                {
                                    RedeemWithdrawRequest reedemRequest = new RedeemWithdrawRequest(ReedemActivity.this, 1, "https://rewards.example/spinwheel/withdraw.php", new WithdrawResponseListener(ReedemActivity.this, dialog), new RedeemWithdrawErrorListener(ReedemActivity.this, dialog), date, time, accountno, upiOr, phone);
                                    Volley.newRequestQueue(ReedemActivity.this).add(reedemRequest);
                                }

                            }
                        } else {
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
