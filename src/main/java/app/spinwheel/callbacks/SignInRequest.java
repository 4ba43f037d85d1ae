/*
 * Volley string request that sends the login email and password as form fields; the caller sets
 * the HTTP method and the endpoint.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class SignInRequest extends StringRequest {

    public final String email, password;

    public SignInRequest(SignInActivity signInActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String email, String password) {
        super(method, url, listener, errorListener);
        this.email = email;
        this.password = password;
    }

    @Override
    public Map<String, String> getParams() {

        // Volley calls getParams when it builds the body for POST or PUT and URL-encodes the
        // pairs; with GET they are not sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("password", password);
        return params;
    }
}
