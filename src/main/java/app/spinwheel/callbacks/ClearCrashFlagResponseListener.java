package app.spinwheel.callbacks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearCrashFlagResponseListener implements b.a.b.p.b_2 {
    public final AppContextHolder owner;
    
    public ClearCrashFlagResponseListener(AppContextHolder owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(Object response) {
        try {
            new JSONObject((String) response).getString("message");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner.activity).edit();
            editor.putBoolean("isCrashed", false);
            editor.apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
