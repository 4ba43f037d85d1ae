/*
 * Click handler that shares a referral invite through Twitter's send intent when that app can be
 * launched, and otherwise shows a Snackbar saying no application was found. The shared text reads
 * inviteFriends.referralLink at click time, so that field must already be set.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cyrinex.earnmoney.spinwheel.InviteFriends;
import com.google.android.material.snackbar.Snackbar;

public final class TwitterShareListener implements View.OnClickListener {
    public final InviteFriends inviteFriends;

    public TwitterShareListener(InviteFriends activity) {
        this.inviteFriends = activity;
    }

    @Override
    public final void onClick(View view) {
        // The package manager returns null when com.twitter.android has no launchable activity;
        // that is treated as not installed, so no send intent is fired that nothing could handle.
        if (inviteFriends.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.twitter.android");
            intent.setType("text/plain");
            // Fixed pitch, then the referral link, then a Play Store link for the package id
            // com.example.spintowin.
            intent.putExtra("android.intent.extra.TEXT", "Earn money games - spin to win money earning apps \n \nHi friend, install Spin To Win!, play quiz, games and earn real Cash \uD83D\uDCB8. \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => " + inviteFriends.referralLink + "\n \nDownload Spin To Win Now \uD83D\uDC47 \n \nhttps://play.google.com/store/apps/details?id=" + "com.example.spintowin");
            inviteFriends.startActivity(intent);
        } else {
            // The fallback notice is white text, spanned from index 0 to the message's full
            // length.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(inviteFriends, android.R.color.white));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("No Application Found.");
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), 18);
            Snackbar.make(view, spannableStringBuilder, 0).show();
        }
    }
}
