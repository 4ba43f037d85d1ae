package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

public final class SpinWheelNoOpListener implements Response.ErrorListener {
    public static final SpinWheelNoOpListener INSTANCE = new SpinWheelNoOpListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        String[] valuesAttr = SpinWheelActivity.wheelValues;
    }
}
