/*
 * Click handler that opens the system share chooser with a plain-text invitation built around the
 * InviteFriends activity's referral link.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.view.View;

import com.cyrinex.earnmoney.spinwheel.InviteFriends;

import java.util.Objects;

public final class ShareInviteClickListener implements View.OnClickListener {
    @Override 
    public final void onClick(View view) {
        InviteFriends inviteFriends = this.inviteFriends;
        // Throws NullPointerException right away if the listener was built with null.
        Objects.requireNonNull(inviteFriends);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        // The referral link is read when the user clicks, so the field's current value goes into
        // the message.
        intent.putExtra("android.intent.extra.TEXT", "Earn money games - spin to win money earning apps \n \nHi friend, install Spin To Win!, play quiz, games and earn real Cash \ud83d\udcb8. \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => "
                + inviteFriends.referralLink
                + "\n \nDownload Spin To Win Now \ud83d\udc47 \n \nhttps://play.google.com/store/apps/details?id="
                + "com.example.earnmoneygames.spintowin");
        // Wrapping the intent in a chooser makes the user pick the target app on every share.
        inviteFriends.startActivity(Intent.createChooser(intent, "Share Via"));
    }

    public final InviteFriends inviteFriends;

    public ShareInviteClickListener(InviteFriends inviteFriends) {
        this.inviteFriends = inviteFriends;
    }
}
