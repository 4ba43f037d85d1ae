/*
 * Click handler that sends the invitation text, including the referral link, straight to one
 * specific messaging package when that package is installed. Otherwise it shows a "No Application
 * Found." snackbar in white text. Unlike the chooser-based share, setPackage routes the intent to
 * that single app.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cyrinex.earnmoney.spinwheel.InviteFriends;
import com.google.android.material.snackbar.Snackbar;

public final class ShareViaFacebookClickListener implements View.OnClickListener {
    @Override 
    public final void onClick(View view) {
        InviteFriends inviteFriends = this.inviteFriends;
        // A non-null launch intent is used as the test that the target package is installed.
        if (inviteFriends.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.facebook.orca") != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.facebook.orca");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", "Earn money games - spin to win money earning apps \n \nHi friend, install Spin To Win!, play quiz, games and earn real Cash \ud83d\udcb8. \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => "
                    + inviteFriends.referralLink
                    + "\n \nDownload Spin To Win Now \ud83d\udc47 \n \nhttps://play.google.com/store/apps/details?id="
                    + "com.example.earnmoneygames.spintowin");
            inviteFriends.startActivity(intent);
            // Returning here keeps the snackbar from appearing after a successful send.
            return;
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(inviteFriends, android.R.color.white));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("No Application Found.");
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the span covers the whole message.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), 18);
        // Duration 0 is Snackbar.LENGTH_LONG. The snackbar is attached through the clicked view.
        Snackbar snackbar = Snackbar.make(view, spannableStringBuilder, 0);
        snackbar.show();
    }

    public final InviteFriends inviteFriends;

    public ShareViaFacebookClickListener(InviteFriends inviteFriends) {
        this.inviteFriends = inviteFriends;
    }
}
