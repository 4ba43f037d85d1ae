package app.spinwheel.callbacks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ClearCrashFlagErrorListener implements b.a.b.p.a_2 {
    public final AppContextHolder owner;
    
    public ClearCrashFlagErrorListener(AppContextHolder owner) {
        this.owner = owner;    
    }

    @Override
    public void a(b.a.b.t error) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner.activity).edit();
        editor.putBoolean("isCrashed", false);
        editor.apply();
    }
}
