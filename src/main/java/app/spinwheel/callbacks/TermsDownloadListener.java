/*
 * Starts a file download from the terms page once writing to external storage is allowed. On API
 * 23 (Build.VERSION_CODES.M) and later it checks WRITE_EXTERNAL_STORAGE at run time. If granted,
 * it passes the download details to the activity's startDownload; if not, it requests the
 * permission with request code 1. Earlier versions grant the permission at install, so the
 * download starts directly.
 */
package app.spinwheel.callbacks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.DownloadListener;

import androidx.core.app.ActivityCompat;

import com.cyrinex.earnmoney.spinwheel.TermsAndCondition;

import java.util.Objects;

public final class TermsDownloadListener implements DownloadListener {
    public final TermsAndCondition activity;

    public TermsDownloadListener(TermsAndCondition activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Objects.requireNonNull(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("AndroiRide", "Permission Granted");
                activity.startDownload(url, userAgent, contentDisposition, mimetype);
            } else {
                // This branch only asks for the permission; the answer goes to the activity's
                // permission result callback with request code 1, and this method starts no
                // download.
                Log.v("AndroiRide", "Permission revoked");
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );
            }
        } else {
            Log.v("AndroiRide", "Permission Granted");
            activity.startDownload(url, userAgent, contentDisposition, mimetype);
        }
    }
}
