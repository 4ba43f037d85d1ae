/*
 * Volley string request that sends one form parameter, the email given at construction, to the URL
 * with the caller's chosen method.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class EmailRequest extends StringRequest {
    public final String email;

    public EmailRequest(SignUpActivity signUpActivity, int method, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener,
                             String email) {
        super(method, url, listener, errorListener);
        this.email = email;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads this map to build a POST or PUT body; a fresh map holding only the "email"
        // key is returned on each call.
        Map<String, String> data = new HashMap<>();
        data.put("email",email);
        return data;
    }
}
