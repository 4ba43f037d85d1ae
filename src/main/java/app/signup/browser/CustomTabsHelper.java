/*
 * Picks which installed browser should open links as a Custom Tab. It asks the package manager for
 * every activity that can view a web URL and keeps those whose package also offers the Custom Tabs
 * connection service. It returns the default browser if that browser is among them, otherwise the
 * first supporting package in query order, or null when none qualifies.
 */
package app.signup.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

public class CustomTabsHelper {
    /**
     * Returns the package of an installed browser that supports Custom Tabs, preferring the
     * default browser, or null when there is none.
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Any web URL works here, because it only serves to make the resolver list browsers.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = packageManager.resolveActivity(viewIntent, 0);
        // Stays null when nothing resolves; contains(null) at the end then returns false and the
        // first supporter wins.
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null
                ? defaultInfo.activityInfo.packageName : null;

        List<String> supporting = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(viewIntent, 0)) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                supporting.add(info.activityInfo.packageName);
            }
        }
        if (supporting.isEmpty()) {
            return null;
        }
        // Example: supporters [a, b] with default b gives b; with default c (no Custom Tabs) gives
        // a.
        return supporting.contains(defaultPackage) ? defaultPackage : supporting.get(0);
    }
}
