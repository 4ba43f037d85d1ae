package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.InviteEarnings;

public class FriendsErrorListener implements b.a.b.p.a_2 {
    public final InviteEarnings earnings;

    public FriendsErrorListener(InviteEarnings earnings) {
        this.earnings = earnings;
    }

    @Override
    public void a(b.a.b.t error) {
        earnings.referralDialog.dismiss();
        Toast.makeText(earnings, error.getMessage() + "", Toast.LENGTH_SHORT).show();
    }
}
