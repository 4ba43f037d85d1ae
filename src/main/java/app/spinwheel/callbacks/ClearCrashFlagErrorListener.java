/*
 * Volley error callback that, on any request failure, sets the "isCrashed" flag to false in the
 * default shared preferences of the activity held by owner.
 */
package app.spinwheel.callbacks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ClearCrashFlagErrorListener implements Response.ErrorListener {
    public final ActivityHolder owner;
    
    public ClearCrashFlagErrorListener(ActivityHolder owner) {
        this.owner = owner;    
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner.activity).edit();
        editor.putBoolean("isCrashed", false);
        // apply() writes to disk in the background, so this callback returns without waiting for
        // the write.
        editor.apply();
    }
}
