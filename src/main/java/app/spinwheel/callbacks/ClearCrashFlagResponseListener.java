/*
 * Volley success callback that sets the "isCrashed" flag to false in the default shared
 * preferences, but only when the reply parses as a JSON object with a string "message" field.
 */
package app.spinwheel.callbacks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearCrashFlagResponseListener implements Response.Listener<String> {
    public final ActivityHolder owner;
    
    public ClearCrashFlagResponseListener(ActivityHolder owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(String response) {
        try {
            // The value itself is ignored. A non-JSON body or a missing key throws JSONException,
            // which skips the flag reset below.
            new JSONObject(response).getString("message");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner.activity).edit();
            editor.putBoolean("isCrashed", false);
            editor.apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
