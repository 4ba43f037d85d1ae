/*
 * Positive-button handler of the terms screen's download prompt. It turns the URL, user agent and
 * file name captured at construction into a DownloadManager request and queues it. The request
 * sends the WebView's stored cookies for that URL and the page's user agent. It lets the media
 * scanner index the file, keeps its notification visible after completion, and saves into the
 * public Downloads folder.
 */
package app.spinwheel.callbacks;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.cyrinex.earnmoney.spinwheel.TermsAndCondition;

import java.util.Objects;

public final class TermsDownloadConfirmListener implements DialogInterface.OnClickListener {
    public final TermsAndCondition activity;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public TermsDownloadConfirmListener(TermsAndCondition activity, String url, String userAgent, String fileName) {
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // CookieManager holds the WebView's cookies, so a download that depends on the page's
        // session sends the same cookies.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // When the system returns no DownloadManager, nothing is queued and the user gets no
        // feedback.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
