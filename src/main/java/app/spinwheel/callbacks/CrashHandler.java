/*
 * Records a crash when a thread throws an uncaught exception, then ends the process. It sets a
 * crash flag and stores the exception message in the default shared preferences, where later code
 * can read them.
 */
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
    public final void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(SW.appContext);
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.putBoolean("isCrashed", true);
        editor.putString("message", throwable.getMessage());
        // String.valueOf turns a null message into the text "null" for logging.
        Log.d("message", String.valueOf(throwable.getMessage()));
        // commit writes synchronously, so the flag is on disk before System.exit stops the
        // process; an asynchronous apply might not finish in time.
        editor.commit();

        System.exit(1);
    }
}
