/*
 * Handles download links tapped in the privacy policy WebView by forwarding them to the activity's
 * downloadFile, but only once writing to external storage is allowed.
 */
package app.spinwheel.callbacks;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.DownloadListener;

import androidx.core.app.ActivityCompat;

import com.cyrinex.earnmoney.spinwheel.PrivacyPolicy;

import java.util.Objects;

public final class PrivacyDownloadListener implements DownloadListener {
    public final PrivacyPolicy activity;

    public PrivacyDownloadListener(PrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        PrivacyPolicy activity = this.activity;
        Objects.requireNonNull(activity);

        // Android 6.0 and later grant storage access at runtime; earlier versions grant it at
        // install, so the download proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Log.v("AndroiRide", "Permission Granted");
                activity.downloadFile(url, userAgent, contentDisposition, mimeType);
            } else {
                Log.v("AndroiRide", "Permission revoked");
                // This branch only asks for the permission; the URL is not kept, so nothing
                // downloads from this tap even if the user grants it.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        } else {
            Log.v("AndroiRide", "Permission Granted");
            activity.downloadFile(url, userAgent, contentDisposition, mimeType);
        }
    }
}
