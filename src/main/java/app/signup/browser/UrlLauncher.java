/*
 * Opens a link in a custom tab when the helper finds a browser package to use, and otherwise hands
 * the activity to a fallback that opens its own page.
 */
package app.signup.browser;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class UrlLauncher {
    public static void launchUrl(
            Activity activity,
            CustomTabsIntent customTabsIntent,
            Uri url,
            BrowserFallback fallback
    ) {
        String packageName;
        // A null package name means no tab-capable browser was chosen.
        if ((packageName = CustomTabsHelper.getPackageNameToUse(activity)) != null) {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(url);
            activity.startActivity(customTabsIntent.intent, null);
        } else {
            fallback.openFallback(activity);
        }
    }

    /**
     * Only the activity is passed, not the requested link, so each fallback decides what to open.
     */
    public interface BrowserFallback {
        void openFallback(Activity activity);
    }
}
