package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

public final class RedeemResponseListener2 implements Response.Listener<String> {
    public static final RedeemResponseListener2 INSTANCE = new RedeemResponseListener2();

    @Override
    public final void onResponse(String obj) {
        int i = ReedemActivity.ZERO;
    }
}
