package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cyrinex.earnmoney.spinwheel.MainRegister;

public final class NoOpErrorListener3 implements Response.ErrorListener {
    public static final NoOpErrorListener3 INSTANCE = new NoOpErrorListener3();

    @Override
    public final void onErrorResponse(VolleyError error) {
        int flagsAttr = MainRegister.DEFAULT_FLAGS;
    }
}
