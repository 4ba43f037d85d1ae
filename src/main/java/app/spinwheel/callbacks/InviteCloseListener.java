/*
 * Click handler that finishes the InviteFriends activity it was built with, closing the invite
 * screen.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.InviteFriends;

public final class InviteCloseListener implements View.OnClickListener {
    public final InviteFriends inviteFriends;

    public InviteCloseListener(InviteFriends activity) {
        this.inviteFriends = activity;
    }

    @Override
    public final void onClick(View view) {
        inviteFriends.finish();
    }
}
