/*
 * Shared, stateless dialog button handler that cancels the dialog it is attached to, used as the
 * terms screen's download-cancel choice.
 */
package app.spinwheel.callbacks;

import android.content.DialogInterface;

public final class TermsDownloadCancelListener implements DialogInterface.OnClickListener {
    public static final TermsDownloadCancelListener instance = new TermsDownloadCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
