/*
 * Opens a fixed web address, preferring the com.android.chrome package. When that package cannot
 * take the view intent, the restriction is dropped and the plain intent is started again for any
 * handler.
 */
package app.spinwheel.callbacks.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.signup.browser.UrlLauncher;

public class PredchampFallback implements UrlLauncher.BrowserFallback {
    @Override
    public void openFallback(Activity activity) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://327.win.predchamp.com/")
        );
        intent.setPackage("com.android.chrome");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package turns the explicit request into an ordinary one; an exception
            // from this second start reaches the caller.
            intent.setPackage(null);
            activity.startActivity(intent);
        }
    }
}
