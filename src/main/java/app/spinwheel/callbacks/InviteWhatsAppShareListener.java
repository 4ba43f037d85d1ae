/*
 * Shares the user's referral link through WhatsApp when it is installed, and otherwise tells the
 * user no app was found. Presence is tested through the package's launch intent. The share is a
 * plain-text ACTION_SEND limited to that package, carrying a promotional message with the referral
 * link and a store link.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cyrinex.earnmoney.spinwheel.InviteFriends;
import com.google.android.material.snackbar.Snackbar;

public final class InviteWhatsAppShareListener implements View.OnClickListener {
    public final InviteFriends activity;

    public InviteWhatsAppShareListener(InviteFriends activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null launch intent means the package is absent or has no launcher activity; either way
        // the snackbar branch runs.
        if (activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp")!=null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Naming the package skips the chooser and delivers straight to that app.
            share.setPackage("com.whatsapp");
            share.setType("text/plain");
            // The link is read from the activity's referralLink field at click time, so later
            // changes to it are picked up.
            String message = "Earn money games - spin to win money earning apps \n \nHi friend, install Spin To Win!, play quiz, games and earn real Cash \uD83D\uDCB8. \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => "
                    + activity.referralLink + "\n \nDownload Spin To Win Now \uD83D\uDC47 \n \nhttps://play.google.com/store/apps/details?id="
                    + "com.example.spinapp";
            share.putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivity(share);
        }
        else{
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, android.R.color.white));
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder("No Application Found.");
            // The span runs from 0 to the full length so every character of the snackbar text
            // turns white.
            spannableStringBuilder.setSpan(foregroundColorSpan,0,spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            Snackbar.make(view,spannableStringBuilder,Snackbar.LENGTH_LONG).show();
        }
    }
}
