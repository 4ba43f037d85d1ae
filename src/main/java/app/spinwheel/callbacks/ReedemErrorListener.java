package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

public final class ReedemErrorListener implements Response.ErrorListener {
    public static final ReedemErrorListener INSTANCE = new ReedemErrorListener();

    @Override 
    public final void onErrorResponse(VolleyError error) {
        int i = ReedemActivity.ZERO;
    }
}
