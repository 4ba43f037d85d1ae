/*
 * Volley string request that reports a message with device details. getParams logs the message
 * under the tag message and builds a random 11-character id. It adds the Android release, model,
 * brand, SDK level and the app's version name, looked up through the holder's activity. Each call
 * draws a new id, so two calls for one request send different ids.
 */
package app.spinwheel.callbacks;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MainCrashReportRequest extends StringRequest {
    public final ActivityHolder holder;
    public final String message;

    public MainCrashReportRequest(ActivityHolder holder, int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener, String message) {
        super(method, url, listener, errorListener);
        this.holder = holder;
        this.message = message;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        Log.d("message", message);

        // 62 symbols: 26 lowercase, 26 uppercase, 10 digits.
        String allChars = "abcdefghijklmnopqrstuvwxyz" + "abcdefghijklmnopqrstuvwxyz".toUpperCase() + "0123456789";
        char[] charArray = allChars.toCharArray();
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            // nextInt(62) gives 0 to 61, always a valid index.
            int randomIndex = random.nextInt(charArray.length);
            char randomLetter = charArray[randomIndex];
            builder.append(randomLetter);
        }

        // Uppercasing folds both cases together, so the id holds only capitals and digits, each
        // letter twice as likely as each digit; e.g. aB3xY becomes AB3XY.
        String id = builder.toString().toUpperCase();

        String model = android.os.Build.MODEL;
        String brand = android.os.Build.BRAND;
        String sdk = String.valueOf(android.os.Build.VERSION.SDK_INT);
        String androidVersion = Build.VERSION.RELEASE;

        // Stays empty if the package can't be looked up, so the appVersion field is still sent.
        String appVersion = "";
        try {
            PackageManager packageManager = holder.activity.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(holder.activity.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        params.put("id", id);
        params.put("android", androidVersion);
        params.put("model", model);
        params.put("brand", brand);
        params.put("sdk", sdk);
        params.put("appVersion", appVersion);
        params.put("message", message);

        return params;
    }
}
