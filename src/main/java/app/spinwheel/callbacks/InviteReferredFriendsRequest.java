/*
 * Volley string request whose form body carries only the referral code; the activity argument is
 * accepted but not kept.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.InviteEarnings;

import java.util.HashMap;
import java.util.Map;

public class InviteReferredFriendsRequest extends StringRequest {
    public final String referralCode;

    public InviteReferredFriendsRequest(InviteEarnings activity, int method, String url,
                           Response.Listener<String> listener, Response.ErrorListener errorListener, String referralCode) {
        super(method, url, listener, errorListener);
        this.referralCode = referralCode;
    }

    /**
     * Builds a new one-entry map on each call, keyed referralCode.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("referralCode", referralCode);
        return params;
    }
}
