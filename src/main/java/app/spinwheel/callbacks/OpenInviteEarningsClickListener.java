/*
 * Click handler that starts the InviteEarnings screen, using the InviteFriends activity passed to
 * its constructor as both context and launcher.
 */
package app.spinwheel.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrinex.earnmoney.spinwheel.InviteEarnings;
import com.cyrinex.earnmoney.spinwheel.InviteFriends;

import java.util.Objects;

public final class OpenInviteEarningsClickListener implements View.OnClickListener {
    @Override 
    public final void onClick(View view) {
        Activity activity = this.inviteFriends;
        // Throws NullPointerException at click time if the listener was built with null.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, InviteEarnings.class));
    }

    public final InviteFriends inviteFriends;

    public OpenInviteEarningsClickListener(InviteFriends inviteFriends) {
        this.inviteFriends = inviteFriends;
    }
}
