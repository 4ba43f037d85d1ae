/*
 * Click handler with the same effect as the copy button listener: it copies the visible referral
 * link text to the clipboard under the label ReferLink and shows a short toast.
 */
package app.spinwheel.callbacks;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.InviteFriends;

public final class InviteLinkCopyListener implements View.OnClickListener {
    public final InviteFriends inviteFriends;

    public InviteLinkCopyListener(InviteFriends activity) {
        this.inviteFriends = activity;
    }

    @Override
    public final void onClick(View view) {
        // Sets the activity's shared clipData field first, then publishes that same object.
        inviteFriends.clipData = ClipData.newPlainText("ReferLink", inviteFriends.referralLinkView.getText().toString());
        inviteFriends.clipboardManager.setPrimaryClip(inviteFriends.clipData);
        Toast.makeText(inviteFriends, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
