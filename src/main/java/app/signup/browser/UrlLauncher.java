package app.signup.browser;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class UrlLauncher {
    public static void launchUrl(
            Activity activity,
            CustomTabsIntent builder,
            Uri url,
            BrowserFallback fallback
    ) {
        String package_;
        if ((package_ = CustomTabsHelper.getPackageNameToUse(activity)) != null) {
            builder.intent.setPackage(package_);
            builder.intent.setData(url);
            activity.startActivity(builder.intent, null);
        } else {
            fallback.openFallback(activity);
        }
    }

    public interface BrowserFallback {
        void openFallback(Activity activity);
    }
}
