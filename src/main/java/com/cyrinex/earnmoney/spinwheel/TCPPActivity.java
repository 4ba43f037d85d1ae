/*
 * Shows a web page whose address arrives in the intent's link extra, covering it with a loading
 * dialog until the first page finishes or an error occurs. Navigation stays inside the WebView
 * except for mailto: and tel: links, which go to other apps. Leaving with Back first shows a Unity
 * Ads interstitial when one is ready.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ashby.earnmoneygames.spintowin.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

@SuppressWarnings("all")
public class TCPPActivity extends AppCompatActivity
{
    public String pageLink;
    public Dialog loadingDialog;
    public WebView webView;

    @Override
    public void onBackPressed()
    {
        if(UnityAds.isReady("Interstitial_Android"))
            UnityAds.show(this,"Interstitial_Android");

        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcpp);

        UnityAds.initialize(this,getString(R.string.UnityGameID),false);
        UnityAds.setListener(new IUnityAdsListener()
        {
            @Override
            public void onUnityAdsReady(String placementId){}

            @Override
            public void onUnityAdsStart(String placementId){}

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState){}

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId){}
        });

        FirebaseAnalytics.getInstance(this);
        pageLink = getIntent().getStringExtra("link");
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // With JavaScript and DOM storage on, pages that script their content or use localStorage
        // can render.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        // A wide viewport lays the page out at its declared width, and overview mode zooms out so
        // that width fits the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        //loadingDialog
        loadingDialog = new Dialog(this);
        // No content view is set, so the dialog is an empty transparent window; Back can cancel it
        // but an outside tap cannot.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        if (loadingDialog.getWindow() != null)
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view,String url)
            {
                // Later page loads also call this, and the check leaves the dialog alone then; it
                // is never shown again after the first load.
                if(loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Mail and phone links open in the app that handles them.
                if (url.startsWith("mailto:") || url.startsWith("tel:"))
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Returning true after loading the URL itself keeps every other link, of any
                // scheme, inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                loadingDialog.dismiss();
                Toast.makeText(TCPPActivity.this,"Try again later",Toast.LENGTH_SHORT).show();
            }
        });
        webView.loadUrl(pageLink);
    }
}
