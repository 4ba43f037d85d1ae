/*
 * Screen that shows a remote privacy-policy page in a WebView with JavaScript on. onCreate
 * connects the view and two buttons to separate callback objects: a WebViewClient that turns load
 * errors into a blocking dialog, a download listener, and reload and close handlers. It then posts
 * a runnable to the view, so that work runs after onCreate returns. downloadFile guesses a name
 * for a requested file and asks the user before any download starts.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.spinwheel.callbacks.PrivacyDownloadCancelListener;
import app.spinwheel.callbacks.PrivacyDownloadClickListener;
import app.spinwheel.callbacks.PrivacyDownloadListener;
import app.spinwheel.callbacks.PrivacyPolicyFinishListener;
import app.spinwheel.callbacks.PrivacyPolicyLoadRunnable;
import app.spinwheel.callbacks.PrivacyPolicyReloadListener;
import app.spinwheel.callbacks.PrivacyReturnToMainClickListener;

import com.ashby.earnmoneygames.spintowin.R;

public class PrivacyPolicy extends AppCompatActivity
{
    /**
     * Null until onCreate assigns it, so callbacks that touch it must not run earlier.
     */
    public WebView webView;
    /**
     * Public and non-final, so other classes can read it or replace it before it is used.
     */
    public String url = "https://backend.example/spinwheel/privacyPolicy.html";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);

        webView = findViewById(R.id.privacy_webview);
        // JavaScript is on for this remote page; onCreate suppresses the lint warning about it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        webView.setDownloadListener(new PrivacyDownloadListener(this));

        findViewById(R.id.privacy_reload).setOnClickListener(new PrivacyPolicyReloadListener(this));
        findViewById(R.id.privacy_close).setOnClickListener(new PrivacyPolicyFinishListener(this));

        // Posting defers the runnable to the UI thread's queue instead of running it inside
        // onCreate.
        webView.post(new PrivacyPolicyLoadRunnable(this));
    }

    // Asks before a file from the page is handed to the DownloadManager.
    public void downloadFile(String url, String userAgent, String contentDisposition, String mimeType)
    {
        // guessFileName uses the Content-Disposition name first, then the URL's last path segment,
        // and adds an extension from the MIME type when needed; for example, .../report with
        // application/pdf gives report.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // Nothing is downloaded until the Download button fires its listener, which receives the
        // URL, user agent and guessed name; Cancel reuses a shared instance.
        new AlertDialog.Builder(this)
                .setTitle("Download")
                .setMessage("Download " + fileName + "?")
                .setPositiveButton("Download", new PrivacyDownloadClickListener(this, url, userAgent, fileName))
                .setNegativeButton("Cancel", PrivacyDownloadCancelListener.INSTANCE)
                .show();
    }

    /**
     * A static nested class that keeps an explicit activity reference, so the error dialog has a
     * context for its builder.
     */
    public static class PrivacyWebViewClient extends WebViewClient
    {
        public final PrivacyPolicy activity;

        public PrivacyWebViewClient(PrivacyPolicy activity)
        {
            this.activity = activity;
        }

        /**
         * Overrides the older four-argument error callback; setCancelable(false) stops back
         * presses and outside touches, so OK is the only way to close the dialog.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // The page could not be loaded: the only way on is back to the main screen.
            new AlertDialog.Builder(activity)
                    .setTitle("Error")
                    .setMessage("The page could not be loaded.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new PrivacyReturnToMainClickListener(this))
                    .show();
        }
    }
}
