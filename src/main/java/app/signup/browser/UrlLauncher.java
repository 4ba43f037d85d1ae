package app.signup.browser;

import android.app.Activity;
import android.net.Uri;

public class UrlLauncher {
    public static void launchUrl(
            Activity activity,
            a.d.a.b_2 builder,
            Uri url,
            BrowserFallback fallback
    ) {
        String package_;
        if ((package_ = a.t.a_2.v(activity)) != null) {
            builder.a.setPackage(package_);
            builder.a.setData(url);
            activity.startActivity(builder.a, null);
        } else {
            fallback.openFallback(activity);
        }
    }

    public interface BrowserFallback {
        void openFallback(Activity activity);
    }
}
