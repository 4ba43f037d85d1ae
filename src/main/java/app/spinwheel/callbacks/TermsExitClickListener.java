/*
 * A dialog button handler on the terms screen that closes the terms activity and starts
 * MainActivity in a fresh task.
 */
package app.spinwheel.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.TermsAndCondition;

public final class TermsExitClickListener implements DialogInterface.OnClickListener {

    public final TermsAndCondition.TermsWebViewClient client;

    public TermsExitClickListener(TermsAndCondition.TermsWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TermsAndCondition.TermsWebViewClient client = this.client;
        // finish only schedules the activity's end, so the activity is still a valid context for
        // building and starting the intent below.
        client.activity.finish();
        Intent intent = new Intent(client.activity, MainActivity.class);
        // NO_HISTORY | NEW_TASK | RESET_TASK_IF_NEEDED | CLEAR_TASK
        intent.addFlags(1344307200);
        client.activity.startActivity(intent);
    }
}
