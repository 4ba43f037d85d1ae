package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

public final class RedeemResponseListener2 implements b.a.b.p.b_2 {
    public static final RedeemResponseListener2 INSTANCE = new RedeemResponseListener2();

    @Override
    public final void a(Object obj) {
        int i = ReedemActivity.ZERO;
    }
}
