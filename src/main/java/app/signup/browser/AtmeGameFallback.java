/*
 * Opens a fixed web page with campaign query parameters as the browser fallback, trying one named
 * browser package first.
 */
package app.signup.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AtmeGameFallback implements UrlLauncher.BrowserFallback {
    @Override
    public void openFallback(Activity activity) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn")
        );
        intent.setPackage("com.android.chrome");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a package, the system may pick any app that handles the link. A second
            // ActivityNotFoundException here is not caught and reaches the caller.
            intent.setPackage(null);
            activity.startActivity(intent);
        }
    }
}
