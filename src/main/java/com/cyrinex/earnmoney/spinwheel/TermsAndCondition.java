/*
 * Activity that displays a hosted terms page inside a JavaScript-enabled WebView. onCreate hands
 * the view and its controls to callback classes: a WebViewClient that shows an undismissable error
 * dialog, a download listener, a reload button and a close button. Last, it posts a runnable to
 * the view, so that work runs only after onCreate returns. startDownload names the requested file
 * and asks for confirmation, and only the Download button queues the transfer.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.spinwheel.callbacks.TermsDownloadCancelListener;
import app.spinwheel.callbacks.TermsDownloadConfirmListener;
import app.spinwheel.callbacks.TermsReloadClickListener;
import app.spinwheel.callbacks.TermsCloseListener;
import app.spinwheel.callbacks.TermsDownloadListener;
import app.spinwheel.callbacks.TermsExitClickListener;
import app.spinwheel.callbacks.TermsLoadRunnable;

import com.ashby.earnmoneygames.spintowin.R;

public class TermsAndCondition extends AppCompatActivity
{
    public static final int NO_VALUE = 0;

    /**
     * Assigned in onCreate, so it is null before that; the reload handler and any posted work read
     * it through this public field.
     */
    public WebView webView;
    /**
     * Public and mutable, so other classes can read the address or swap it before it is used.
     */
    public String url = "https://backend.example/spinwheel/termsAndConditions.html";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_and_condition);

        webView = findViewById(R.id.terms_webview);
        // JavaScript is needed for the reload handler, which runs window.location.reload through
        // the view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new TermsWebViewClient(this));
        webView.setDownloadListener(new TermsDownloadListener(this));

        findViewById(R.id.terms_reload).setOnClickListener(new TermsReloadClickListener(this));
        findViewById(R.id.terms_close).setOnClickListener(new TermsCloseListener(this));

        // View.post queues the runnable for the UI thread, so it runs later rather than during
        // onCreate.
        webView.post(new TermsLoadRunnable(this));
    }

    // Asks before a file from the page is handed to the DownloadManager.
    public void startDownload(String url, String userAgent, String contentDisposition, String mimetype)
    {
        // The name comes from Content-Disposition when present, otherwise from the URL path, with
        // an extension taken from the MIME type; for example, a URL ending in /terms with
        // text/html yields terms.html.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // The dialog only asks; the confirm listener, given the URL, user agent and name, does the
        // queuing, and Cancel reuses one shared listener.
        new AlertDialog.Builder(this)
                .setTitle("Download")
                .setMessage("Download " + fileName + "?")
                .setPositiveButton("Download", new TermsDownloadConfirmListener(this, url, userAgent, fileName))
                .setNegativeButton("Cancel", TermsDownloadCancelListener.instance)
                .show();
    }

    /**
     * Static nested client that holds the activity explicitly rather than through an implicit
     * outer reference, and uses it as the dialog's context.
     */
    public static class TermsWebViewClient extends WebViewClient
    {
        public final TermsAndCondition activity;

        public TermsWebViewClient(TermsAndCondition activity)
        {
            this.activity = activity;
        }

        /**
         * Handles the older four-argument error overload; because the dialog cannot be cancelled,
         * the positive button is the only exit.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // The page could not be loaded: the only way on is back to the main screen.
            new AlertDialog.Builder(activity)
                    .setTitle("Error")
                    .setMessage("The page could not be loaded.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new TermsExitClickListener(this))
                    .show();
        }
    }
}
