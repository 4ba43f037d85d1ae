package app.spinwheel.callbacks;

import android.content.DialogInterface;

import com.cyrinex.earnmoney.spinwheel.TermsAndCondition;

public final class TermsDownloadCancelListener implements DialogInterface.OnClickListener {
    public static final TermsDownloadCancelListener instance = new TermsDownloadCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        int NO_VALUE = TermsAndCondition.NO_VALUE;
        dialog.cancel();
    }
}
