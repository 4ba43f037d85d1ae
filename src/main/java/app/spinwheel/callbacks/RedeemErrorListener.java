package app.spinwheel.callbacks;

import android.widget.Toast;

import b.a.b.p.a_2;
import b.a.b.t;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

public final class RedeemErrorListener implements a_2 {
    public final ReedemActivity activity;

    public RedeemErrorListener(ReedemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(t error) {
        Toast.makeText(activity.getApplicationContext(), "+error"+error, Toast.LENGTH_SHORT).show();
    }
}
