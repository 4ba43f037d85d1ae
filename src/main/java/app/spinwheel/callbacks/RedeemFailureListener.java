package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Intent;

import b.a.b.p.a_2;
import b.a.b.t;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;
import com.cyrinex.earnmoney.spinwheel.WithdrawSuccess;

public class RedeemFailureListener implements a_2 {
    public final ReedemActivity activity;
    public final Dialog dialog;


    public RedeemFailureListener(ReedemActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(t error) {
        dialog.dismiss();
        activity.recreate();
        activity.startActivity(new Intent(activity, WithdrawSuccess.class));
    }
}
