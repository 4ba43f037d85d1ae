/*
 * Copies the referral link shown on the invite screen to the clipboard and confirms with a short
 * toast.
 */
package app.spinwheel.callbacks;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.InviteFriends;

public final class InviteCopyButtonListener implements View.OnClickListener {
    public final InviteFriends activity;

    public InviteCopyButtonListener(InviteFriends activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clip is also kept in the activity's clipData field, so code that reads that field
        // sees the latest copy; ReferLink is only the clip's label.
        ClipData clipData = activity.clipData = ClipData.newPlainText("ReferLink", activity.referralLinkView.getText().toString());
        activity.clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
