/*
 * Shared dialog button listener that only cancels the dialog it belongs to, which also fires its
 * cancel listener.
 */
package app.spinwheel.callbacks;

import android.content.DialogInterface;

public final class PrivacyDownloadCancelListener implements DialogInterface.OnClickListener {
    public static final PrivacyDownloadCancelListener INSTANCE = new PrivacyDownloadCancelListener();
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
