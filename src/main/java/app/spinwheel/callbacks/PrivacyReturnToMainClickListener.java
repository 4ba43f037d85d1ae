/*
 * Dialog button handler on the privacy policy page that closes the page's activity and opens
 * MainActivity at the start of a fresh task.
 */
package app.spinwheel.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.PrivacyPolicy;

public final class PrivacyReturnToMainClickListener implements DialogInterface.OnClickListener {

    public final PrivacyPolicy.PrivacyWebViewClient client;

    public PrivacyReturnToMainClickListener(PrivacyPolicy.PrivacyWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrivacyPolicy.PrivacyWebViewClient client = this.client;
        // finish() only schedules the end of the activity, so it can still start the next one
        // below.
        client.activity.finish();
        Intent intent = new Intent(client.activity, MainActivity.class);
        // NO_HISTORY | NEW_TASK | RESET_TASK_IF_NEEDED | CLEAR_TASK
        intent.addFlags(1344307200);
        client.activity.startActivity(intent);
    }
}
