package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInSecondErrorListener implements Response.ErrorListener {
    public static final SignInSecondErrorListener INSTANCE = new SignInSecondErrorListener();

    @Override 
    public final void onErrorResponse(VolleyError error) {
        int i = SignInActivity.NO_VALUE;
    }
}
