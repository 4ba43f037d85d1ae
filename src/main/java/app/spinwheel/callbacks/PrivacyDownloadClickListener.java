/*
 * Starts a system download when the user confirms a dialog on the privacy policy screen. The URL,
 * user agent and target file name are captured at construction. onClick builds a DownloadManager
 * request that carries the WebView's cookies for that URL and the same user agent, so the server
 * sees the same session as the page. It saves the file under the public Downloads folder.
 */
package app.spinwheel.callbacks;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.cyrinex.earnmoney.spinwheel.PrivacyPolicy;

import java.util.Objects;

public final class PrivacyDownloadClickListener implements DialogInterface.OnClickListener {
    public final PrivacyPolicy activity;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public PrivacyDownloadClickListener(PrivacyPolicy activity, String url, String userAgent, String fileName) {
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrivacyPolicy activity = this.activity;
        String url = this.url;
        String userAgent = this.userAgent;
        String fileName = this.fileName;
        Objects.requireNonNull(activity);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // CookieManager returns the cookies the WebView holds for this URL; passing them along
        // lets a download that depends on the page's session succeed.
        String cookie = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("Cookie", cookie);
        request.addRequestHeader("User-Agent", userAgent);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService("download");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // getSystemService can return null, in which case the request is dropped and no download
        // or notification appears.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
