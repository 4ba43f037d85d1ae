package app.spinwheel.callbacks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cyrinex.earnmoney.spinwheel.SW;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final SW app;

    public CrashHandler(SW app) {
        this.app = app;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        th.printStackTrace();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(SW.appContext);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putBoolean("isCrashed", true);
        edit.putString("message", th.getMessage());
        Log.d("message", String.valueOf(th.getMessage()));
        edit.commit();

        System.exit(1);
    }
}
