package com.cyrinex.earnmoney.spinwheel;

import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.freshBackend;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.post;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ashby.earnmoneygames.spintowin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

/** The Terms and Privacy pages opened from the sign-up screen's texts. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Before
    public void setUp() {
        freshBackend();
    }

    @Test
    public void termsPageLoadsReloadsDownloadsAndCloses() throws Exception {
        checkPage(R.id.tc, TermsAndCondition.class, R.id.terms_webview, R.id.terms_reload, R.id.terms_close,
                "termsAndConditions.html", "Terms and Conditions");
    }

    @Test
    public void privacyPageLoadsReloadsDownloadsAndCloses() throws Exception {
        checkPage(R.id.pp, PrivacyPolicy.class, R.id.privacy_webview, R.id.privacy_reload, R.id.privacy_close,
                "privacyPolicy.html", "Privacy Policy");
    }

    private static void checkPage(int linkId, Class<? extends Activity> pageClass, int webViewId, int reloadId, int closeId,
                                  String page, String heading) throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(linkId).performClick();
        Intent opened = shadowOf(signUp).getNextStartedActivity();
        assertEquals(pageClass.getName(), opened.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(pageClass, opened).setup().get();
        ShadowWebView web = shadowOf((WebView) screen.findViewById(webViewId));
        String url = "https://backend.example/spinwheel/" + page;
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(post(page).contains("<h1>" + heading + "</h1>"));

        screen.findViewById(reloadId).performClick();
        assertEquals("javascript:window.location.reload(true)", web.getLastLoadedUrl());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String file = "https://backend.example/spinwheel/rules.pdf";
        web.getDownloadListener().onDownloadStart(file, "agent", "attachment; filename=rules.pdf", "application/pdf", 10);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Download rules.pdf?", shadowOf(ask).getMessage().toString());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(0, downloads.getRequestCount());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, downloads.getRequestCount());
        assertEquals(file, shadowOf(downloads.getRequest(0)).getUri().toString());

        View close = screen.findViewById(closeId);
        close.performClick();
        assertTrue(screen.isFinishing());
    }
}
