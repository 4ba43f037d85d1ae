/*
 * Posts a single "code" form field to look up the referrer during the scratch-card flow. The reply
 * goes to the listener passed in, such as ScratchReferrerResponseListener.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ScratchReferrerFetchRequest extends StringRequest {

    public final String code;

    /**
     * The activity parameter is not stored; only the code is kept for the form body.
     */
    public ScratchReferrerFetchRequest(ScratchViewActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String code) {
        super(method, url,responseListener, errorListener);

        this.code=code;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        return params;
    }
}
